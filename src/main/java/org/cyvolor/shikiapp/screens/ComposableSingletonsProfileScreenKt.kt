package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.ui.templates.VectorIcon

/**
 * Holds each composable lambda as a single object-level value, so the same instance is passed on
 * every recomposition instead of a new one being allocated per call.
 */
internal object ComposableSingletonsProfileScreenKt {
  /**
   * Empty body, so the slot it fills renders nothing.
   */
  internal val `lambda$_824874290`: @Composable () -> Unit = {}

  internal val `lambda$_1950127903`: @Composable () -> Unit = {
    VectorIcon(R.drawable.vector_settings)
  }

  /**
   * RowScope receiver lays the label and arrow side by side, text first.
   */
  internal val `lambda$971505462`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.text_login))
    VectorIcon(R.drawable.vector_keyboard_arrow_right)
  }

  internal val `lambda$_25970447`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.text_to_settings))
    VectorIcon(R.drawable.vector_keyboard_arrow_right)
  }

  internal val `lambda$_342793695`: @Composable () -> Unit = {}

  internal val `lambda$620242804`: @Composable () -> Unit = {
    VectorIcon(R.drawable.vector_settings)
  }

  // Full-screen loading indicator placed inside the scaffold padding
  internal val `lambda$_271759760`: @Composable (PaddingValues) -> Unit = { values ->
    Box(modifier = Modifier.fillMaxSize().padding(values), contentAlignment = Alignment.Center) {
      // Centred by the Box, which takes the whole area left after the padding is applied.
      CircularProgressIndicator()
    }
  }

  internal val `lambda$428254329`: @Composable () -> Unit = {}

  internal val `lambda$1216898764`: @Composable () -> Unit = {
    VectorIcon(R.drawable.vector_settings)
  }

  /**
   * Only a label, no trailing arrow, unlike the other row lambdas.
   */
  internal val `lambda$_1530052112`: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.text_repeat_the_loading))
  }
}
