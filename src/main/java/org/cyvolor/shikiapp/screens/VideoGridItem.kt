/*
 * Adds one staggered-grid cell per video: a clickable thumbnail and, when the video has a name, a
 * centred title below it. Clicks go through VideoOpenAction with the given UriHandler.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import org.cyvolor.shikiapp.models.ui.Video

/**
 * No key or content type is passed, so Compose identifies cells by their position in items.
 */
fun LazyStaggeredGridScope.VideoGridItems(items: List<Video>, uri: UriHandler) =
    items(count = items.size) { index ->
        val video = items[index]
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The click handler is whatever VideoOpenAction returns. It is remembered per uri and
            // video, so it is rebuilt only when either one changes.
            AsyncImage(
                model = video.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(172.dp, 130.dp)
                    .clip(MaterialTheme.shapes.small)
                    .clickable(onClick = remember(uri, video) { VideoOpenAction(uri, video) })
            )
            // An unnamed video gets no title, so its cell is 44dp shorter (40dp of text plus 4dp
            // of spacing). A staggered grid allows cells of uneven height.
            if (video.name != null) {
                // The fixed 40dp box gives every titled cell the same height. Longer names are cut
                // to two lines with an ellipsis.
                Text(
                    text = video.name,
                    maxLines = 2,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.size(172.dp, 40.dp)
                )
            }
        }
    }
