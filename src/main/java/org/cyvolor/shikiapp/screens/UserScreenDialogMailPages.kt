package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import org.cyvolor.shikiapp.utils.enums.MessageType

/**
 * Suspends for as long as the caller's coroutine lives, so launch it from a composition-scoped
 * effect. collectLatest cancels the previous handling when the pager's target page changes again.
 */
internal suspend fun observeDialogMailPages(
    pagerState: PagerState,
    scope: CoroutineScope,
    onPickTab: (MessageType) -> Unit,
) {
    snapshotFlow { pagerState.targetPage }
        .collectLatest { page ->
            // React only while the pager has not yet settled on the new page
            if (page != pagerState.settledPage) {
                onScroll(scope, pagerState, onPickTab, page)
            }
        }
}
