/*
 * Takes a pair of sorting states and, when the two differ, asks the list on the pager's current
 * page to jump to its first item.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import org.cyvolor.shikiapp.models.states.SortingState

class SortingChangeScrollReset(
    private val listStates: List<LazyListState>,
    private val pagerState: PagerState
) : suspend (Pair<SortingState, SortingState>) -> Unit {
    override suspend fun invoke(pairOrder: Pair<SortingState, SortingState>) {
        if (pairOrder.second != pairOrder.first) {
            // The list is picked by the page index, so there must be one list state per page, or
            // this throws IndexOutOfBoundsException.
            listStates[pagerState.currentPage].requestScrollToItem(0)
        }
    }
}
