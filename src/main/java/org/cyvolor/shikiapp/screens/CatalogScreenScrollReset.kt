/*
 * Scrolls the list or grid tied to the current catalog menu back to the top once that menu's
 * content has been replaced.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first

import org.cyvolor.shikiapp.models.states.CatalogState
import org.cyvolor.shikiapp.utils.enums.CatalogItem

internal suspend fun catalogScreenScrollReset(
    listStates: Map<CatalogItem, LazyListState>,
    gridStates: Map<CatalogItem, LazyGridState>,
    state: State<CatalogState>,
) {
    // Both maps are looked up with the same menu; a missing entry yields null, adds zero to the
    // count and is skipped when scrolling.
    val listState = listStates[state.value.menu]
    val gridState = gridStates[state.value.menu]

    // Wait until the item count changes before scrolling back to the top
    snapshotFlow {
        (listState?.layoutInfo?.totalItemsCount ?: 0) +
                (gridState?.layoutInfo?.totalItemsCount ?: 0)
    }.drop(1).first { it > 0 }

    // For example, counts 20, 0, then 15: drop(1) discards 20, 0 fails the check, and 15 lets
    // scrolling proceed; without a new count above zero this never runs.
    listState?.scrollToItem(0)
    gridState?.scrollToItem(0)
}
