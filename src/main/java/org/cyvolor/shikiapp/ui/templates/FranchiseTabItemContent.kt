/*
 * Renders the Franchise item at a given index as a FranchiseCard. Unlike the chronology tab, it
 * builds no Screen itself and passes onNavigate down to the card.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.ui.Franchise
import org.cyvolor.shikiapp.utils.navigation.Screen

class FranchiseTabItemContent(
    private val items: List<Franchise>,
    private val onNavigate: (Screen) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // The year is turned into text through asString, and the card gets both id and linkedType
        // to form its destination.
        FranchiseCard(
            id = item.id,
            title = item.title,
            poster = item.poster,
            type = item.kind,
            linkedType = item.linkedType,
            year = item.year.asString(), onNavigate = onNavigate
        )
    }
}
