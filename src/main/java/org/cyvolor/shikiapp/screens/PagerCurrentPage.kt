/*
 * Wraps a pager state so that each call reads the current page afresh, rather than a value
 * captured once.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.pager.PagerState

class PagerCurrentPage(
    private val pagerState: PagerState
) : () -> Int {
    override fun invoke(): Int {
        return pagerState.currentPage
    }
}
