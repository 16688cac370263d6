/*
 * Suspending callback that runs the scroll handling for a page only when that page differs from
 * the pager's settled page.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollSettle(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : suspend (Int) -> Unit {
    override suspend fun invoke(page: Int) {
        // Passing the settled page itself does nothing, so repeated reports of the resting page do
        // not re-trigger the handler.
        if (page != pagerState.settledPage)
            scope.userRatesOnScroll(pagerState, page)
    }
}
