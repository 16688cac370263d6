/*
 * Searches and browses the site's catalogue in tabs. CatalogViewModel holds the picked tab, the
 * filter and two maps of paging flows keyed by tab, titles and basics; whichever map has the
 * current tab supplies the list. Typed text reaches the filter after a 500 ms pause, and each
 * filter change scrolls the lists back. The drawer's Filters edit the filter, and only title tabs
 * can open the drawer. CatalogList turns a paging flow into a loading, error, empty, grid or list
 * view.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.debounce
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.viewModels.CatalogFilter
import org.cyvolor.shikiapp.models.viewModels.CatalogViewModel
import org.cyvolor.shikiapp.ui.templates.*
import org.cyvolor.shikiapp.utils.enums.*
import org.cyvolor.shikiapp.utils.navigation.Screen

/**
 * Launches the drawer's open or close animation in the given scope, choosing by the drawer's
 * current state.
 */
internal fun catalogScreenToggleDrawer(scope: CoroutineScope, drawerState: DrawerState) {
    scope.launch { if (drawerState.isOpen) drawerState.close() else drawerState.open() }
}

/**
 * Order keys put into the filter, each paired with its label resource, in chip order.
 */
private val ORDERS = listOf("ranked" to R.string.order_score, "popularity" to R.string.text_order_popularity,
    "name" to R.string.order_title, "aired_on" to R.string.text_order_aired)

// The titles' tabs come first, in LinkedType's order
private val CatalogItem.linkedType get() = LinkedType.entries[if (ordinal < 3) ordinal else 0]

@OptIn(FlowPreview::class)
@Composable
fun CatalogScreen(onNavigate: (Screen) -> Unit) {
    val model: CatalogViewModel = viewModel()
    val state = model.state.collectAsStateWithLifecycle()
    val filter by model.filter.collectAsStateWithLifecycle()
    val listView by preferences.listViewFlow.collectAsStateWithLifecycle(ListView.COLUMN)
    val menu = state.value.menu
    // Title tabs are those with a flow in titles; only they get the filter button and drawer
    // gestures.
    val isTitle = menu in model.titles
    // The drawer starts open when the screen's arguments ask for the filter.
    val drawerState = rememberDrawerState(if (model.args.showFilter) DrawerValue.Open else DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val toggleDrawer = remember { CatalogScreenToggleDrawerAction(scope, drawerState) }
    // One list state and one grid state per tab, remembered once, so each tab keeps its own scroll
    // position while others are picked.
    val listStates = remember { CatalogItem.entries.associateWith { LazyListState() } }
    val gridStates = remember { CatalogItem.entries.associateWith { LazyGridState() } }
    // Seeded from the filter but kept apart from it, so typing updates the field at once while the
    // filter waits for the debounce.
    var search by rememberSaveable { mutableStateOf(filter.search) }
    // snapshotFlow emits each change of search, and debounce lets through only text that stayed
    // unchanged for 500 ms. Fast typing therefore sets the filter once, after the last key.
    LaunchedEffect(Unit) {
        snapshotFlow { search }.debounce(500).withPrevious()
            .collect(CatalogScreenSearchFieldCollector { text -> model.setFilter { copy(search = text) } })
    }
    // On the main looper, so the scroll never runs inside a measure pass that resumed the wait
    LaunchedEffect(filter) { withContext(Dispatchers.Main) { catalogScreenScrollReset(listStates, gridStates, state) } }

    // Gestures stay on while the drawer is open, so it can be swiped shut even on a tab that would
    // not allow opening it.
    ModalNavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = isTitle || drawerState.isOpen,
        drawerContent = { ModalDrawerSheet { Filters(filter, menu.linkedType, model::setFilter) } }
    ) {
        Scaffold(
            topBar = {
                Column {
                    TopAppBar(
                        title = {
                            TextField(search, { search = it }, Modifier.fillMaxWidth(), singleLine = true,
                                placeholder = { Text(stringResource(R.string.text_search)) })
                        },
                        actions = {
                            if (isTitle) IconButton(onClick = toggleDrawer) { Icon(Icons.Default.FilterList, stringResource(R.string.text_filter)) }
                        }
                    )
                    // Tabs follow CatalogItem's order, so the picked tab's ordinal is its index.
                    PrimaryScrollableTabRow(selectedTabIndex = menu.ordinal) {
                        CatalogItem.entries.forEach { Tab(it == menu, { model.pick(it) }, text = { Text(stringResource(it.title)) }) }
                    }
                }
            }
        ) { paddings ->
            val grid = listView == ListView.GRID
            // getValue cannot miss, because both maps hold every CatalogItem.
            val listState = listStates.getValue(menu)
            val gridState = gridStates.getValue(menu)
            // Title rows open the page for the linked type of the item's kind.
            model.titles[menu]?.let { flow ->
                val items = flow.collectAsLazyPagingItems()
                CatalogList(items, grid, paddings, listState, gridState, { it.title }, { it.poster }, {
                    onNavigate(it.kind.linkedType.navigateTo(it.id))
                }) { item, onClick ->
                    CatalogCardItem(item.title, item.kind, item.season, item.score, item.status, item.poster, onClick = onClick)
                }
            }
            model.basics[menu]?.let { flow ->
                val items = flow.collectAsLazyPagingItems()
                CatalogList(items, grid, paddings, listState, gridState, { it.title }, { it.poster }, {
                    // Characters keep string ids, people take Long ids, and every other basics tab
                    // opens a user.
                    onNavigate(if (menu == CatalogItem.CHARACTERS) Screen.Character(it.id)
                        else if (menu == CatalogItem.PEOPLE) Screen.Person(it.id.toLong()) else Screen.User(it.id.toLong()))
                }) { item, onClick ->
                    BasicContentItem(item.title, item.poster, Modifier.clickable(onClick = onClick))
                }
            }
        }
    }
}

/**
 * Chooses one view in this order. It shows a loading screen only while the first load has no
 * items, so a refresh keeps old items visible. Next comes an error screen with retry, even if
 * items were shown, then an empty message, then the grid or the list.
 */
@Composable
private fun <T : Any> CatalogList(
    items: LazyPagingItems<T>,
    grid: Boolean,
    paddings: PaddingValues,
    listState: LazyListState,
    gridState: LazyGridState,
    title: (T) -> String,
    poster: (T) -> String,
    onClick: (T) -> Unit,
    row: @Composable (T, () -> Unit) -> Unit,
) {
    // This padding applies only to the state screens; the lists take paddings as contentPadding so
    // their items scroll under the bars.
    val modifier = Modifier.padding(paddings)
    when {
        items.loadState.refresh is LoadState.Loading && items.itemCount == 0 -> LoadingScreen(modifier)
        items.loadState.refresh is LoadState.Error -> Column(modifier) { ErrorScreen(items::retry) }
        items.itemCount == 0 -> EmptyScreen(stringResource(R.string.text_empty), modifier.padding(24.dp))
        grid -> LazyVerticalGrid(
            columns = GridCells.Adaptive(116.dp),
            state = gridState,
            contentPadding = paddings,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            // Reading items[index] lets paging load further pages; an unloaded null slot draws
            // nothing.
            items(items.itemCount) { index ->
                items[index]?.let { CatalogGridItem(title = title(it), poster = poster(it)) { onClick(it) } }
            }
            // The loading footer spans the whole row of the grid.
            if (items.loadState.append is LoadState.Loading) item(span = { GridItemSpan(maxLineSpan) }) { LoadingLazy() }
        }
        else -> LazyColumn(state = listState, contentPadding = paddings) {
            items(items.itemCount) { index ->
                items[index]?.let { row(it) { onClick(it) } }
            }
            if (items.loadState.append is LoadState.Loading) item { LoadingLazy() }
        }
    }
}

/** Order, kind and status; the publisher from a manga's page can be cleared. */
@Composable
private fun Filters(filter: CatalogFilter, type: LinkedType, onChange: (CatalogFilter.() -> CatalogFilter) -> Unit) {
    // A titled wrapping row of chips.
    @Composable
    fun Chips(title: Int, content: @Composable () -> Unit) {
        ParagraphTitle(stringResource(title))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) { content() }
    }
    @Composable
    fun Chip(selected: Boolean, label: Int, onClick: () -> Unit) =
        FilterChip(selected, onClick, { Text(stringResource(label)) })
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(8.dp)) {
        Chips(R.string.text_order) {
            // Picking an order always sets it; order chips cannot be cleared.
            ORDERS.forEach { (order, label) -> Chip(filter.order == order, label) { onChange { copy(order = order) } } }
        }
        Chips(R.string.text_kind) {
            // Only kinds of the current tab's type are listed. Tapping the picked kind sets it to
            // null, and tapping another replaces it.
            Kind.entries.filter { it.linkedType == type }.forEach { kind ->
                Chip(filter.kind == kind, kind.title) { onChange { copy(kind = kind.takeIf { it != this.kind }) } }
            }
        }
        Chips(R.string.text_status) {
            // Follows the same clear-on-repeat rule as kinds; manga tabs use the manga wording of
            // each status.
            Status.entries.forEach { status ->
                Chip(filter.status == status, if (type == LinkedType.ANIME) status.title else status.mangaTitle) {
                    onChange { copy(status = status.takeIf { it != this.status }) }
                }
            }
        }
        // Shown only while a publisher is set and the tab is not anime; the single chip clears it.
        if (filter.publisher != null && type != LinkedType.ANIME) Chips(R.string.text_publisher) {
            Chip(true, R.string.text_publisher) { onChange { copy(publisher = null) } }
        }
    }
}
