/*
 * Renders the entry at a given list index as a BasicContentItem showing its title and poster, and
 * tapping it passes the entry's id to onNavigate.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.cyvolor.shikiapp.models.ui.list.BasicContent

class ProfilesFullItemContent(
    private val items: List<BasicContent>,
    private val onNavigate: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // index must lie in 0 until items.size, or this lookup throws.
        val item = items[index]
        BasicContentItem(
            title = item.title,
            posterUrl = item.poster,
            modifier = Modifier.clickable(onClick = {
                onNavigate(item.id)
            })
        )

    }
}
