package org.cyvolor.shikiapp.ui.templates

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.network.response.Response

/** Loading, error (with retry) or the loaded content, cross-faded by response state. */
@Composable
fun <T> AnimatedScreen(
    state: Response<T, Throwable>,
    reloadData: () -> Unit,
    content: @Composable (T) -> Unit
) {
    // Keying by class means only a change of response kind cross-fades. A new Success with other
    // data recomposes the content in place with no fade.
    AnimatedContent(
        targetState = state,
        contentKey = { it::class },
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "screen"
    ) { response ->
        when (response) {
            is Response.Success -> content(response.data)
            is Response.Error -> ErrorScreen(reloadData)
            else -> LoadingScreen()
        }
    }
}

/**
 * Fills the space it is given and centres the spinner, so it can stand in for a whole screen.
 */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxSize and padding are applied after anything
    // passed in.
    Box(modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * onRetry defaults to doing nothing, so without an argument the retry button has no effect.
 */
@Composable
fun ErrorScreen(onRetry: () -> Unit = {}) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.text_error), style = MaterialTheme.typography.titleMedium)
        Button(onClick = onRetry, content = ComposableSingletonsScreens.tryAgainText)
    }
}

@Composable
fun EmptyScreen(text: String, modifier: Modifier = Modifier) {
    // Only the width is filled and the height wraps the text, so callers decide the vertical
    // space.
    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(text, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyLarge)
    }
}

/** Placeholder rows while the first page loads. */
@Composable
fun ShimmerListHeader() {
    // Six placeholder rows fill the screen until the first page arrives.
    Column { repeat(6) { ShimmerRow() } }
}

/** One placeholder row while a further page loads. */
@Composable
fun ShimmerListFooter() = ShimmerRow()

@Composable
private fun ShimmerRow() {
    // Each row runs its own transition: alpha goes 0.3 → 0.8 over 800 ms, then back, forever.
    val alpha by rememberInfiniteTransition(label = "shimmer").animateFloat(
        0.3f, 0.8f, infiniteRepeatable(tween(800), RepeatMode.Reverse), label = "alpha"
    )
    // This 0.2 alpha is multiplied by the row's pulsing alpha, so the blocks show between 0.06 and
    // 0.16.
    val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.2f)
    Row(
        Modifier.fillMaxWidth().padding(8.dp).alpha(alpha),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(Modifier.size(56.dp).background(color, RoundedCornerShape(8.dp)))
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The two bars take 70% and 40% of the width left beside the 56 dp block.
            Spacer(Modifier.fillMaxWidth(0.7f).height(14.dp).background(color, RoundedCornerShape(4.dp)))
            Spacer(Modifier.fillMaxWidth(0.4f).height(14.dp).background(color, RoundedCornerShape(4.dp)))
        }
    }
}

@Composable
fun NavigationIcon(action: () -> Unit) {
    // The auto-mirrored arrow flips in right-to-left layouts.
    IconButton(onClick = action) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
    }
}

@Composable
fun VectorIcon(@DrawableRes resId: Int, tint: Color = LocalContentColor.current) {
    // The tint defaults to the current content colour, as Icon itself does.
    Icon(painterResource(resId), null, tint = tint)
}

@Composable
fun ParagraphTitle(text: String, modifier: Modifier = Modifier) {
    // Bold overrides whatever weight titleLarge carries.
    Text(text, modifier, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
}
