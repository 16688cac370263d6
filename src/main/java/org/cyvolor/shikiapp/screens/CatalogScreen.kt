package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.viewModels.CatalogFilter
import org.cyvolor.shikiapp.models.viewModels.CatalogViewModel
import org.cyvolor.shikiapp.ui.templates.BasicContentItem
import org.cyvolor.shikiapp.ui.templates.CatalogCardItem
import org.cyvolor.shikiapp.ui.templates.CatalogGridItem
import org.cyvolor.shikiapp.ui.templates.EmptyScreen
import org.cyvolor.shikiapp.ui.templates.ErrorScreen
import org.cyvolor.shikiapp.ui.templates.LoadingScreen
import org.cyvolor.shikiapp.ui.templates.ParagraphTitle
import org.cyvolor.shikiapp.utils.enums.CatalogItem
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.ListView
import org.cyvolor.shikiapp.utils.enums.Status
import org.cyvolor.shikiapp.utils.navigation.Screen

internal fun catalogScreenToggleDrawer(scope: CoroutineScope, drawerState: DrawerState) {
    scope.launch { if (drawerState.isOpen) drawerState.close() else drawerState.open() }
}

private val ORDERS = listOf("ranked" to R.string.order_score, "popularity" to R.string.text_order_popularity,
    "name" to R.string.order_title, "aired_on" to R.string.text_order_aired)

private val CatalogItem.linkedType
    get() = when (this) {
        CatalogItem.MANGA -> LinkedType.MANGA
        CatalogItem.RANOBE -> LinkedType.RANOBE
        else -> LinkedType.ANIME
    }

@OptIn(FlowPreview::class)
@Composable
fun CatalogScreen(onNavigate: (Screen) -> Unit) {
    val model: CatalogViewModel = viewModel()
    val state = model.state.collectAsStateWithLifecycle()
    val filter by model.filter.collectAsStateWithLifecycle()
    val listView by preferences.listViewFlow.collectAsStateWithLifecycle(ListView.COLUMN)
    val menu = state.value.menu
    val isTitle = menu in model.titles
    val drawerState = rememberDrawerState(if (model.args.showFilter) DrawerValue.Open else DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val toggleDrawer = remember { CatalogScreenToggleDrawerAction(scope, drawerState) }
    val listStates = remember { CatalogItem.entries.associateWith { LazyListState() } }
    val gridStates = remember { CatalogItem.entries.associateWith { LazyGridState() } }
    var search by rememberSaveable { mutableStateOf(filter.search) }
    LaunchedEffect(Unit) {
        snapshotFlow { search }.debounce(500).withPrevious()
            .collect(CatalogScreenSearchFieldCollector { text -> model.setFilter { copy(search = text) } })
    }
    LaunchedEffect(filter) { catalogScreenScrollReset(listStates, gridStates, state) }

    ModalNavigationDrawer(
        drawerState = drawerState,
        gesturesEnabled = isTitle || drawerState.isOpen,
        drawerContent = {
            ModalDrawerSheet {
                Filters(filter, menu.linkedType) { model.setFilter(it) }
            }
        }
    ) {
        Scaffold(
            topBar = {
                Column {
                    TopAppBar(
                        title = {
                            TextField(
                                value = search,
                                onValueChange = { search = it },
                                placeholder = { Text(stringResource(R.string.text_search)) },
                                singleLine = true,
                                modifier = Modifier.fillMaxWidth()
                            )
                        },
                        actions = {
                            if (isTitle) IconButton(onClick = toggleDrawer) { Icon(Icons.Default.FilterList, stringResource(R.string.text_filter)) }
                        }
                    )
                    PrimaryScrollableTabRow(selectedTabIndex = menu.ordinal) {
                        CatalogItem.entries.forEach { item ->
                            Tab(
                                selected = item == menu,
                                onClick = { model.pick(item) },
                                text = { Text(stringResource(item.title)) }
                            )
                        }
                    }
                }
            }
        ) { paddings ->
            val grid = listView == ListView.GRID
            val listState = listStates.getValue(menu)
            val gridState = gridStates.getValue(menu)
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
                    onNavigate(
                        when (menu) {
                            CatalogItem.CHARACTERS -> Screen.Character(it.id)
                            CatalogItem.PEOPLE -> Screen.Person(it.id.toLong())
                            else -> Screen.User(it.id.toLong())
                        }
                    )
                }) { item, onClick ->
                    BasicContentItem(item.title, item.poster, Modifier.clickable(onClick = onClick))
                }
            }
        }
    }
}

/** A tab's list, or grid of covers; loading, error and empty states in place of the items. */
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
            items(items.itemCount) { index ->
                items[index]?.let { CatalogGridItem(title = title(it), poster = poster(it)) { onClick(it) } }
            }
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

/** Order, kind (of the tab's type) and status; the publisher from a manga's page can be cleared. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Filters(filter: CatalogFilter, type: LinkedType, onChange: (CatalogFilter.() -> CatalogFilter) -> Unit) {
    @Composable
    fun Chips(title: Int, content: @Composable () -> Unit) {
        ParagraphTitle(stringResource(title))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) { content() }
    }
    @Composable
    fun Chip(selected: Boolean, label: Int, onClick: () -> Unit) =
        FilterChip(selected, onClick, { Text(stringResource(label)) })
    Column(
        Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Chips(R.string.text_order) {
            ORDERS.forEach { (order, label) -> Chip(filter.order == order, label) { onChange { copy(order = order) } } }
        }
        Chips(R.string.text_kind) {
            Kind.entries.filter { it.linkedType == type }.forEach { kind ->
                Chip(filter.kind == kind, kind.title) { onChange { copy(kind = kind.takeIf { it != this.kind }) } }
            }
        }
        Chips(R.string.text_status) {
            Status.entries.forEach { status ->
                Chip(filter.status == status, if (type == LinkedType.ANIME) status.title else status.mangaTitle) {
                    onChange { copy(status = status.takeIf { it != this.status }) }
                }
            }
        }
        if (filter.publisher != null && type != LinkedType.ANIME) Chips(R.string.text_publisher) {
            Chip(true, R.string.text_publisher) { onChange { copy(publisher = null) } }
        }
    }
}
