/*
 * Exposes the pager's current page index as a plain no-argument function.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.pager.PagerState

internal class CalendarScreenCurrentPage(
    private val pagerState: PagerState,
) : () -> Int {
    override fun invoke(): Int = pagerState.currentPage
}
