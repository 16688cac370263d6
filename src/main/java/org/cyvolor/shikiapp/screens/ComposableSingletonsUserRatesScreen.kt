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

/**
 * The composable function groups pointed by:
 * - 535369364 - INTERNAL - shows the anime type icon.
 * - 1092290059 - INTERNAL - shows the manga type icon.
 * - -270601931 - INTERNAL - shows a full-screen loading indicator over a dimmed background.
 * - -841339082 - INTERNAL - shows the plus icon in order to add a new rate.
 * - 2090454032 - INTERNAL - shows the content of the button to the user's profile.
 * - 1226810900 - INTERNAL - shows the empty text when there are no user's rates.
 */
object ComposableSingletonsUserRatesScreenKt {
    /**
     * contentDescription is null, so screen readers skip this icon.
     */
    internal val lambda_535369364: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.vector_anime),
            contentDescription = null,
        )
    }

    internal val lambda_1092290059: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.vector_manga),
            contentDescription = null,
        )
    }

    /**
     * Runs in RowScope, so the text and the arrow are laid out side by side inside the button.
     */
    internal val lambda_2090454032: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.text_to_profile))
        VectorIcon(R.drawable.vector_keyboard_arrow_right)
    }

    internal val lambda_841339082: @Composable () -> Unit = {
        VectorIcon(R.drawable.vector_add)
    }

    /**
     * Scrim at 30% alpha dims the content underneath without hiding it, and the disabled clickable
     * takes the pointer input so taps cannot reach the screen while loading is shown.
     */
    internal val lambda_270601931: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(
                    color = MaterialTheme.colorScheme.scrim
                        .copy(alpha = 0.3F),
                )
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center,
        ) {
            // onPrimary is used so the indicator stays visible over the dimmed scrim backdrop.
            CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary)
        }
    }

    /**
     * fillParentMaxSize makes this single item take the whole viewport of the lazy list, so the
     * empty text is centered on screen rather than sitting at the top.
     */
    internal val lambda_1226810900: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillParentMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(stringResource(R.string.text_empty))
        }
    }
}
