/*
 * Adds one lazy-list item per video that shows only its 172x130dp thumbnail. Clicks are handled
 * through VideoOpenAction, as in the grid cells.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import org.cyvolor.shikiapp.models.ui.Video

fun LazyListScope.VideoImageItems(items: List<Video>, uri: UriHandler) {
    // The items carry no key, so Compose tracks them by index.
    items(count = items.size) { index ->
        val video = items[index]
        // With no content description, screen readers get no label for the thumbnail.
        AsyncImage(
            model = video.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(172.dp, 130.dp)
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = remember(uri, video) { VideoOpenAction(uri, video) })
        )
    }
}
