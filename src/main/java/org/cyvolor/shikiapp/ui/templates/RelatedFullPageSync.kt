package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * On every target page change, a page other than the settled one is handed to relatedFullOnScroll;
 * collectLatest cancels that call when a newer page arrives.
 */
suspend fun CoroutineScope.relatedFullPageSync(pagerState: PagerState) {
    snapshotFlow { pagerState.targetPage }
        .collectLatest { page ->
            if (page != pagerState.settledPage) {
                relatedFullOnScroll(scope = this, pagerState = pagerState, page = page)
            }
        }
}
