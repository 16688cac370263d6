/*
 * Renders the Related item at a given index as a FranchiseCard, the same card the franchise tab
 * uses, with onNavigate passed through to the card.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.ui.Related
import org.cyvolor.shikiapp.utils.navigation.Screen

class RelatedListItemContent(
    private val items: List<Related>,
    private val onNavigate: (Screen) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // The year comes from season.asString() rather than a year field, and relationText is an
        // extra argument that the franchise tab does not pass.
        FranchiseCard(
            id = item.id,
            title = item.title,
            poster = item.poster,
            type = item.kind,
            linkedType = item.linkedType,
            year = item.season.asString(),
            onNavigate = onNavigate,
            relationText = item.relationText
        )
    }
}
