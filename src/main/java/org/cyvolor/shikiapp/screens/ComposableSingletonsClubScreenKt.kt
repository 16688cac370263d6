package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.ui.templates.LoadingScreen
import org.cyvolor.shikiapp.ui.templates.VectorIcon

/**
 * Every member is a fixed composable lambda that captures no state, so one shared instance can be
 * passed on each recomposition without making a new one.
 */
@Suppress("ktlint")
internal object ComposableSingletonsClubScreenKt {
  /**
   * An empty slot content: passing it draws nothing where a composable parameter must still be
   * supplied.
   */
  internal val `lambda$663966018`: @Composable () -> Unit = {}

  internal val `lambda$1781110287`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.vector_comments), contentDescription = null)
  }

  internal val `lambda$-1850676104`: @Composable () -> Unit = {
    VectorIcon(resId = R.drawable.vector_more)
  }

  internal val `lambda$-18466362`: @Composable () -> Unit = {}

  /**
   * Takes LazyItemScope as receiver, so it can only be used as an item inside a lazy list, such as
   * a divider between rows.
   */
  internal val `lambda$-1033349985`: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider()
  }

  internal val `lambda$-1260570975`: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider()
  }

  internal val `lambda$-1105244768`: @Composable () -> Unit = {
    VectorIcon(resId = R.drawable.vector_keyboard_arrow_right)
  }

  internal val `lambda$-349989744`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.text_members))
  }

  /**
   * Used as a grid item that shows a loading indicator, padded by 8 dp, while more grid content is
   * awaited.
   */
  internal val `lambda$-1532166350`: @Composable LazyGridItemScope.() -> Unit = {
    LoadingScreen(modifier = Modifier.padding(8.dp))
  }

  internal val `lambda$1720963907`: @Composable LazyGridItemScope.() -> Unit = {
    LoadingScreen(modifier = Modifier.padding(8.dp))
  }

  internal val `lambda$-943493467`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.text_pictures))
  }

  /**
   * Same loading item, but for staggered grids, whose item scope type differs from the plain grid
   * scope.
   */
  internal val `lambda$-1025721959`: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    LoadingScreen(modifier = Modifier.padding(8.dp))
  }

  internal val `lambda$460032300`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.text_clubs))
  }

  internal val `lambda$-1586189062`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.text_clubs))
  }

  /**
   * Given a null contentDescription, so accessibility services skip the icon and rely on the
   * nearby text.
   */
  internal val `lambda$-1547106818`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.vector_clubs), contentDescription = null)
  }

  internal val `lambda$-1047164560`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.text_leave_club))
  }

  internal val `lambda$-1314441100`: @Composable () -> Unit = {
    VectorIcon(resId = R.drawable.vector_close)
  }

  internal val `lambda$-53069127`: @Composable () -> Unit = {
    Text(text = stringResource(R.string.text_join_club))
  }

  internal val `lambda$80730813`: @Composable () -> Unit = {
    VectorIcon(resId = R.drawable.vector_check)
  }
}
