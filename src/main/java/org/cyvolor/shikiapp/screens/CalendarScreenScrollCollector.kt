/*
 * Takes each page reported by a scroll flow and calls calendarScreenOnScroll with the stored scope
 * and pager state, but only for a page other than the pager's settled page.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope

internal class CalendarScreenScrollCollector(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        if (page != pagerState.settledPage) {
            calendarScreenOnScroll(scope, pagerState, page)
        }
    }
}
