package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.utils.navigation.Screen

/**
 * Draws one content entry as a catalog card with no relation text, and a tap opens its screen.
 */
class RelatedFull_2_2_0_1_1_0_ItemContent(
    private val items: List<Content>,
    private val onNavigate: (Screen) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        val item = items[p2]
        CatalogCardItem(
            title = item.title,
            score = item.score,
            poster = item.poster,
            status = item.status,
            type = item.kind,
            season = item.season
        ) {
            // Unlike the related card, the destination is taken from the kind's linkedType rather
            // than from the item.
            onNavigate(
                item.kind.linkedType.navigateTo(
                    id = item.id
                )
            )
        }
    }
}
