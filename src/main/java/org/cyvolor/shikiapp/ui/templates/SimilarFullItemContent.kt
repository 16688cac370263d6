/*
 * Renders one row of a lazy list as a CatalogCardItem, as an object of the composable
 * (LazyItemScope, Int) function type, so it can be passed where a lazy list takes item content.
 * index must lie within items. The click handler comes from SimilarFullNavigation and is
 * remembered per onNavigate and item.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.utils.navigation.Screen

class SimilarFullItemContent(
    private val items: List<Content>,
    private val onNavigate: (Screen) -> Unit,
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]

        val onClick = remember(
            onNavigate,
            item,
        ) {
            SimilarFullNavigation(
                onNavigate = onNavigate,
                item = item,
            )
        }

        CatalogCardItem(
            title = item.title,
            type = item.kind,
            season = item.season,
            score = item.score,
            status = item.status,
            poster = item.poster,
            onClick = onClick,
        )
    }
}
