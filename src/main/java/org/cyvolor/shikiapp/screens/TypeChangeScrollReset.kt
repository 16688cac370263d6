/*
 * Takes a pair of linked types and, when they differ, asks the pager to go to page 0; an equal
 * pair leaves the pager untouched.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.pager.PagerState
import org.cyvolor.shikiapp.utils.enums.LinkedType

class TypeChangeScrollReset(
    private val pagerState: PagerState
) : suspend (Pair<LinkedType, LinkedType>) -> Unit {
    override suspend fun invoke(pairType: Pair<LinkedType, LinkedType>) {
        if (pairType.second != pairType.first) {
            pagerState.requestScrollToPage(0)
        }
    }
}
