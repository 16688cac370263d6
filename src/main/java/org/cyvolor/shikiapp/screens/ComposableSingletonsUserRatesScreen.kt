/*
 * Holds reusable composable lambdas for the user rates screen: anime and manga icons, a "to
 * profile" label with an arrow, an add icon, a dimmed loading overlay and an empty-list
 * placeholder. Each one is a value of a composable function type, so callers can pass it straight
 * into a slot parameter instead of writing a new lambda.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.ui.templates.VectorIcon

object ComposableSingletonsUserRatesScreenKt {
    internal val animeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.vector_anime),
            contentDescription = null,
        )
    }

    internal val mangaIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.vector_manga),
            contentDescription = null,
        )
    }

    /**
     * The RowScope receiver means this can only be invoked inside a row scope, where the text and
     * the arrow sit side by side.
     */
    internal val toProfileContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.text_to_profile))
        VectorIcon(R.drawable.vector_keyboard_arrow_right)
    }

    internal val addIcon: @Composable () -> Unit = {
        VectorIcon(R.drawable.vector_add)
    }

    /**
     * Meant as the content of an AnimatedVisibility. It fills the available space with the scrim
     * colour at 30% opacity and centres a progress spinner.
     */
    internal val loadingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(
                    color = MaterialTheme.colorScheme.scrim
                        .copy(alpha = 0.3F),
                )
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary)
        }
    }

    /**
     * fillParentMaxSize exists only in LazyItemScope; it sizes the box to the whole list viewport,
     * so the empty text is centred in the list instead of sitting at the top.
     */
    internal val emptyItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillParentMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(R.string.text_empty))
        }
    }
}
