/*
 * Draws the entry at a given list index as a 72 dp wide column, with a circular poster above a
 * centred title. The whole column is clickable and hands the entry's id to onNavigate, which
 * decides where to go.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import org.cyvolor.shikiapp.models.ui.list.BasicContent

class ProfilesItemContent(
    private val items: List<BasicContent>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // index must lie in 0 until items.size, or this lookup throws.
        val item = items[index]
        // clickable is applied after width, so the tap area is the whole 72 dp column, covering
        // both the image and the title.
        Column(
            modifier = Modifier
                .width(72.dp)
                .clickable(onClick = { onNavigate(item.id) }),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clipping before the border cuts the image to a circle and draws the 0.4 dp outline
            // on the same circle. Crop fills the 72 dp square without empty bands.
            AsyncImage(
                model = item.poster,
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .border(0.4.dp, MaterialTheme.colorScheme.onSurfaceVariant, CircleShape),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
                filterQuality = FilterQuality.High
            )

            // With minLines and maxLines both set to 2, every title takes the same height, so
            // neighbouring items line up. Longer titles end in an ellipsis.
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
