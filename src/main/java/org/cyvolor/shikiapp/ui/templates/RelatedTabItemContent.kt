/*
 * Renders the Related item at a given index as a CatalogCardItem, the same card the chronology tab
 * uses, plus its relationText.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.ui.Related
import org.cyvolor.shikiapp.utils.navigation.Screen

class RelatedTabItemContent(
    private val items: List<Related>,
    private val onNavigate: (Screen) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        CatalogCardItem(
            title = item.title,
            score = item.score,
            poster = item.poster,
            status = item.status,
            type = item.kind, relationText = item.relationText,
            season = item.season
        ) {
            // Unlike the chronology tab, the destination comes from the item's own linkedType
            // instead of kind.linkedType, combined with the item id before it goes to onNavigate.
            onNavigate(
                item.linkedType.navigateTo(
                    id = item.id
                )
            )
        }
    }
}
