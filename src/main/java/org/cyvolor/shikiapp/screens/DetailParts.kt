/*
 * Small pieces shared by the detail screens: info and detail boxes, a title, a menu icon, a
 * handler that opens the loaded page's address, and factories that bind a click or scroll to its
 * item, video or page.
 */
package org.cyvolor.shikiapp.screens

import android.content.Context
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.ui.Anime
import org.cyvolor.shikiapp.models.ui.Character
import org.cyvolor.shikiapp.models.ui.Person
import org.cyvolor.shikiapp.models.ui.Video
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.ui.templates.VectorIcon
import org.cyvolor.shikiapp.utils.extensions.toFullUri

/** A label over its value, for the info column beside a poster. */
@Composable
fun LabelInfoItem(text: String, value: String) {
    Column {
        Text(text, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/** A tappable box with an icon, a label and an optional value, for the details row. */
@Composable
fun DetailBox(@DrawableRes imageId: Int, text: String, value: String? = null, onClick: () -> Unit) {
    // A fixed 112 dp width and single-line ellipsised text keep the boxes the same size in a row.
    OutlinedCard(onClick = onClick) {
        Column(
            Modifier.width(112.dp).padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VectorIcon(imageId)
            Text(text, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            value?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        }
    }
}

/** Opens the loaded page's site address in the browser; nothing while it has not loaded. */
fun collectOpenLink(context: Context, response: Response<Any, Throwable>) {
    // Only a loaded Character, Anime or Person gives an address. A Loading or Error response, or
    // any other data, returns without starting anything.
    val url = when (val data = (response as? Response.Success)?.data) {
        is Character -> data.url
        is Anime -> data.url
        is Person -> data.url
        else -> return
    }
    // ACTION_VIEW leaves the choice of app to the system.
    context.startActivity(Intent(Intent.ACTION_VIEW, url.toFullUri()))
}

@Composable
fun CharacterTitle() = Text(stringResource(R.string.text_character))

@Composable
fun MoreIcon() = Icon(Icons.Default.MoreVert, stringResource(R.string.content_description__show_menu))

/**
 * Each of these returns a lambda that captures the item, so a click passes that item on.
 */
fun CalendarScreenTrendingNavigateAction(onNavigate: (Content) -> Unit, item: Content): () -> Unit = { onNavigate(item) }

fun CalendarScreenRandomNavigateAction(onNavigate: (Content) -> Unit, item: Content): () -> Unit = { onNavigate(item) }

/**
 * animateScrollToPage suspends, so it runs in a coroutine launched in the given scope.
 */
fun calendarScreenOnScroll(scope: CoroutineScope, pagerState: PagerState, page: Int) {
    scope.launch { pagerState.animateScrollToPage(page) }
}

/**
 * Opens the video's url through the given UriHandler.
 */
fun VideoOpenAction(uri: UriHandler, video: Video): () -> Unit = { uri.openUri(video.url) }
