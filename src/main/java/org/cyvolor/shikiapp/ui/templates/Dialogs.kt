package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import me.saket.telephoto.zoomable.coil3.ZoomableAsyncImage
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.utils.enums.FavouriteItem
import org.cyvolor.shikiapp.utils.navigation.Screen

internal fun dialogFavouritesOnScroll(scope: CoroutineScope, pagerState: PagerState, page: Int) =
    relatedFullOnScroll(scope, pagerState, page)

/** A user's favourites, a tab per group; a tap opens the item. */
@Composable
fun DialogFavourites(
    favourites: Map<FavouriteItem, List<BasicContent>>,
    onNavigate: (Screen) -> Unit,
    onDismiss: () -> Unit
) {
    val groups = favourites.keys.toList()
    val pagerState = rememberPagerState { groups.size }
    val scope = rememberCoroutineScope()
    LaunchedEffect(pagerState, block = DialogFavouritesScrollEffect(pagerState, scope))
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.large) {
            Column {
                if (groups.isNotEmpty()) PrimaryScrollableTabRow(selectedTabIndex = pagerState.currentPage) {
                    groups.forEachIndexed { index, group ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { dialogFavouritesOnScroll(scope, pagerState, index) },
                            text = { Text(stringResource(group.title)) }
                        )
                    }
                }
                HorizontalPager(pagerState, Modifier.heightIn(max = 480.dp)) { page ->
                    val group = groups[page]
                    val list = favourites.getValue(group)
                    val item = remember(list, onNavigate) { DialogFavouritesItem(list, onNavigate) { group.navigateTo(it) } }
                    LazyColumn(Modifier.fillMaxWidth()) {
                        items(list.size) { with(item) { invoke(it) } }
                    }
                }
            }
        }
    }
}

private fun FavouriteItem.navigateTo(id: String): Screen = when (this) {
    FavouriteItem.ANIME -> Screen.Anime(id)
    FavouriteItem.MANGA, FavouriteItem.RANOBE -> Screen.Manga(id)
    FavouriteItem.CHARACTERS -> Screen.Character(id)
    else -> Screen.Person(id.toLong())
}

/** Images full screen from [index], swiped page by page and zoomable; [onPageChange] follows the page. */
@Composable
fun DialogScreenshot(list: List<String>, index: Int, onPageChange: (Int) -> Unit, onDismiss: () -> Unit) {
    val pagerState = rememberPagerState(index) { list.size }
    LaunchedEffect(pagerState) {
        val page = DialogScreenshotCurrentPage(pagerState)
        snapshotFlow { page.get() }.collectLatest(DialogScreenshotPageChange(onPageChange))
    }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        HorizontalPager(pagerState, Modifier.fillMaxSize()) {
            ZoomableAsyncImage(model = list[it], contentDescription = null, modifier = Modifier.fillMaxSize())
        }
    }
}
