/*
 * Builds lazy-list rows for a paged friends list and a plain clubs list. Each row is a
 * BasicContentItem whose click opens a user or club screen. friends first checks the refresh
 * state. An error or an ongoing load puts a single error or shimmer item in place of the rows and
 * stops there. Otherwise it emits the rows, then a shimmer footer while the next page loads and a
 * retry item if any load failed. clubs shows an empty-list message instead of rows when there is
 * nothing to show.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.utils.navigation.Screen

fun LazyListScope.friends(
    list: LazyPagingItems<BasicContent>,
    onNavigate: (Screen) -> Unit,
) {
    when (list.loadState.refresh) {
        is LoadState.Error -> {
            item {
                // Keyed on list, so the same retry callback is reused across recompositions while
                // this paging object stays in use.
                val onRetry = remember(list) {
                    list::refresh
                }

                ErrorScreen(onRetry)
            }
            return
        }
        LoadState.Loading -> {
            item {
                ShimmerListHeader()
            }
            return
        }
        is LoadState.NotLoading -> {  }
    }
    
    items(
        count = list.itemCount,
    ) { index ->
        val item = list[index] ?: return@items

        // Rebuilt only when onNavigate or the item changes, so the clickable modifier keeps a
        // stable lambda.
        val onClick = remember(
            onNavigate,
            item,
        ) {
            {
                onNavigate(Screen.User(item.id.toLong()))
            }
        }

        BasicContentItem(
            title = item.title,
            posterUrl = item.poster,
            modifier = Modifier.clickable(
                onClick = onClick,
            ),
        )
    }

    if (list.loadState.append == LoadState.Loading) {
        item {
            ShimmerListFooter()
        }
    }

    // Reached only when refresh is not an error, so this covers failed page appends and prepends;
    // retry re-requests the failed loads.
    if (list.loadState.hasError) {
        item {
            val onRetry = remember(list) {
                list::retry
            }

            ErrorScreen(onRetry)
        }
    }
}

fun LazyListScope.clubs(
    list: List<BasicContent>,
    onNavigate: (Screen) -> Unit,
) {
    if (list.isEmpty()) {
        item {
            EmptyScreen(
                stringResource(R.string.empty_list),
                modifier = Modifier.padding(24.dp),
            )
        }
        return
    }

    items(
        count = list.size,
    ) { index ->
        val item = list[index]

        val onClick = remember(
            onNavigate,
            item,
        ) {
            {
                onNavigate(Screen.Club(item.id.toLong()))
            }
        }


        BasicContentItem(
            title = item.title,
            posterUrl = item.poster,
            modifier = Modifier.clickable(
                onClick = onClick,
            ),
        )
    }
}
