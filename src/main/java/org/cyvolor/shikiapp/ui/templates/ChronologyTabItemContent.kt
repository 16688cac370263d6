/*
 * Renders the Content item at a given index as a CatalogCardItem showing its title, score, poster,
 * status, kind and season. The (LazyItemScope, Int) signature matches the item content lambda of
 * LazyListScope.items.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.utils.navigation.Screen

class ChronologyTabItemContent(
    private val items: List<Content>,
    private val onNavigate: (Screen) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException.
        val item = items[index]
        CatalogCardItem(
            title = item.title,
            score = item.score,
            poster = item.poster,
            status = item.status,
            type = item.kind,
            season = item.season
        ) {
            // On click, the target Screen is built from the kind's linkedType and the item id,
            // then handed to onNavigate.
            onNavigate(
                item.kind.linkedType.navigateTo(
                    id = item.id
                )
            )
        }
    }
}
