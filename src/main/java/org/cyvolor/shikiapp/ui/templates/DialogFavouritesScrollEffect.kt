/*
 * Suspend effect that watches the pager's target page and calls dialogFavouritesOnScroll whenever
 * that page differs from the settled page.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class DialogFavouritesScrollEffect(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit{

    /**
     * collectLatest cancels the previous handler when a new target page arrives.
     */
    override suspend fun invoke(scope: CoroutineScope) = snapshotFlow(
        pagerState::targetPage
    ).collectLatest { page ->
        if (page != pagerState.settledPage) {
            // The constructor's scope is passed here, not invoke's parameter.
            dialogFavouritesOnScroll(this.scope,pagerState,page)
        }
    }

}
