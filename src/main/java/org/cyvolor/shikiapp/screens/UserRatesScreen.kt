/*
 * Shows the signed-in user's anime or manga rate lists, with one pager page per WatchStatus, sort
 * chips above, and tabs carrying per-status counts. UserRates collects the view model's response,
 * rates map, type, sorting and newRate flows. Four effects pass UI events to UserRateEventHandler
 * with the shared UserRateImpl, feed the pager's current page to PagerScrollSettle, and give
 * sorting and type changes, as (previous, new) pairs, to their scroll-reset handlers. Tapping edit
 * on a row first calls RateGetter and then sets editing, which shows DialogEditRate until close
 * clears it. UserRateCard and SortChip are the per-row and per-chip pieces.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.*
import androidx.compose.foundation.pager.*
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.states.*
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.models.viewModels.UserRateViewModel
import org.cyvolor.shikiapp.network.response.RatesResponse
import org.cyvolor.shikiapp.ui.templates.*
import org.cyvolor.shikiapp.utils.enums.*
import org.cyvolor.shikiapp.utils.navigation.Screen
import org.cyvolor.shikiapp.screens.ComposableSingletonsUserRatesScreenKt as Slots

/**
 * Launching in the given scope lets a tab click, which is not a suspend context, drive the
 * animated pager scroll.
 */
internal fun CoroutineScope.userRatesOnScroll(pagerState: PagerState, page: Int) {
    launch { pagerState.animateScrollToPage(page) }
}

@Composable
fun UserRates(onNavigate: (Screen) -> Unit, back: () -> Unit) {
    val context = LocalContext.current
    val viewModel: UserRateViewModel = viewModel()
    val response by viewModel.response.collectAsStateWithLifecycle()
    val rates by viewModel.rates.collectAsStateWithLifecycle()
    // type and sorting stay as State objects, not delegated values, so the States themselves can
    // be passed to UserRateSortChipItem.
    val typeState = viewModel.type.collectAsStateWithLifecycle()
    val sortingState = viewModel.sorting.collectAsStateWithLifecycle()
    val newRate by viewModel.newRate.collectAsStateWithLifecycle()
    // type is read once per composition; the toolbar toggle, tab titles, rows and dialog all use
    // this value.
    val type = typeState.value
    // Remembered, so one UserRateImpl lasts across recompositions. The event handler and the cards
    // share this instance.
    val rateState = remember { UserRateImpl() }
    // Holds the rate being edited; a non-null value shows the edit dialog at the end of this
    // function.
    var editing by remember { mutableStateOf<UserRate?>(null) }
    val scope = rememberCoroutineScope()
    // There is one page per WatchStatus. listStates uses the same indices, so each page keeps its
    // own scroll position.
    val pagerState = rememberPagerState { WatchStatus.entries.size }
    val listStates = remember { WatchStatus.entries.map { LazyListState() } }
    // Remembered, so getter and increment stay the same instances across recompositions.
    val getter = remember { RateGetter(viewModel) }
    val increment = remember { RateIncrementer(viewModel) }
    // Each Unit-keyed effect starts once when UserRates enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) { viewModel.uiEvents.collect(UserRateEventHandler(context, rateState)) }
    // snapshotFlow emits whenever the page value read through PagerCurrentPage changes.
    // collectLatest cancels the previous PagerScrollSettle run when a newer page arrives.
    LaunchedEffect(Unit) { snapshotFlow(PagerCurrentPage(pagerState)).collectLatest(PagerScrollSettle(pagerState, scope)) }
    // withPrevious pairs the first value with itself, so sorting A then B reaches the handler as
    // (A, A) and then (A, B).
    LaunchedEffect(Unit) { viewModel.sorting.withPrevious().collect(SortingChangeScrollReset(listStates, pagerState)) }
    LaunchedEffect(Unit) { viewModel.type.withPrevious().collect(TypeChangeScrollReset(pagerState)) }

    // The toolbar button switches between ANIME and MANGA and shows the icon of the current type.
    // The add button appears only on a successful response and opens the catalog.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.text_user_rates)) },
                navigationIcon = { NavigationIcon(back) },
                actions = {
                    IconButton(
                        onClick = { viewModel.onTypeChanged(if (type == LinkedType.ANIME) LinkedType.MANGA else LinkedType.ANIME) },
                        content = if (type == LinkedType.ANIME) Slots.animeIcon else Slots.mangaIcon
                    )
                }
            )
        },
        floatingActionButton = {
            if (response is RatesResponse.Success)
                FloatingActionButton(onClick = { onNavigate(Screen.Catalog()) }, content = Slots.addIcon)
        }
    ) { paddings ->
        when (response) {
            // When the user is not logged in, only a button leading to the profile screen is
            // shown.
            RatesResponse.NotLogged -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Button(onClick = { onNavigate(Screen.Profile) }, content = Slots.toProfileContent)
            }
            // ErrorScreen receives loadData as its retry action.
            RatesResponse.Error -> Box(Modifier.padding(paddings)) { ErrorScreen(viewModel::loadData) }
            else -> Column(Modifier.padding(paddings)) {
                // Every other response, including loading, draws the chips, tabs and pager, so the
                // lists stay in place under the loading overlay.
                LazyRow(contentPadding = PaddingValues(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The item classes are called, not passed: a class cannot stand in for a composable lambda
                    val chip = UserRateSortChipItem(OrderRates.entries, viewModel, sortingState, typeState)
                    // One chip per OrderRates entry; each chip is invoked with its index.
                    items(OrderRates.entries.size) { chip.invoke(this, it) }
                }
                // The selected tab follows the pager's current page, and a tab click animates the
                // pager to that page. Each label is the status title (the manga title when the
                // type is MANGA) followed by that status's rate count, or 0 when the map has no
                // entry.
                PrimaryScrollableTabRow(selectedTabIndex = pagerState.currentPage) {
                    WatchStatus.entries.forEachIndexed { index, status ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { scope.userRatesOnScroll(pagerState, index) },
                            text = {
                                Text("${stringResource(if (type == LinkedType.ANIME) status.title else status.mangaTitle)} ${rates[status]?.size ?: 0}")
                            }
                        )
                    }
                }
                // Each page looks up its own status's list and falls back to an empty list.
                HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
                    val list = rates[WatchStatus.entries[page]].orEmpty()
                    LazyColumn(Modifier.fillMaxSize(), state = listStates[page]) {
                        // The empty placeholder shows only on success, so an empty list that is
                        // still loading shows nothing.
                        if (list.isEmpty() && response is RatesResponse.Success) item(content = Slots.emptyItem)
                        // The edit callback calls getter with the rate first and then sets
                        // editing, which opens the dialog.
                        val row = UserRateListItemContent(list, type, true, rateState, { getter(it); editing = it }, increment,
                            { onNavigate(type.navigateTo(it.contentId)) }, list)
                        // Rows are keyed by each rate's id, so a row keeps its identity when
                        // sorting reorders the list.
                        items(list.size, UserRateItemKey({ (it as UserRate).id }, list), UserRateItemContentType(NullItemKey, list)) {
                            row.invoke(this, it)
                        }
                    }
                }
            }
        }
        // This overlay comes after the when inside the Scaffold content, so it draws over the
        // lists while the response is Loading.
        AnimatedVisibility(response is RatesResponse.Loading, content = Slots.loadingOverlay)
    }
    // close resets editing to null. It is passed to update and delete and used as the dismiss
    // action. The rate id is turned into a string for both calls.
    editing?.let { rate ->
        val close = { editing = null }
        DialogEditRate(newRate, type, true, viewModel::onEvent, {}, { viewModel.update("${rate.id}", close) },
            { viewModel.delete("${rate.id}", close) }, close)
    }
}

/** +1 and edit show while no change of the rate runs. */
@Composable
fun UserRateCard(
    rate: UserRate,
    linkedType: LinkedType,
    editable: Boolean,
    rateState: UserRateState,
    getRate: (UserRate) -> Unit,
    increment: (Long) -> Unit,
    onNavigate: (UserRate) -> Unit,
) {
    // anime chooses both the fields and the label resource: episodes for ANIME, chapters for every
    // other type.
    val anime = linkedType == LinkedType.ANIME
    // An empty or "0" total becomes "?"; for example, fullEpisodes 0 with 3 watched makes the
    // progress read 3/?.
    val full = (if (anime) "${rate.fullEpisodes}" else rate.fullChapters).takeIf { it.isNotEmpty() && it != "0" } ?: "?"
    val progress = "${stringResource(if (anime) R.string.text_episodes else R.string.text_rate_chapters)}: " +
        "${if (anime) rate.episodes else rate.chapters}/$full"
    ListItem(
        modifier = Modifier.clickable { onNavigate(rate) },
        leadingContent = { AsyncImage(rate.posterImage, null, Modifier.size(56.dp, 80.dp), contentScale = ContentScale.Crop) },
        headlineContent = { Text(rate.title, maxLines = 2, overflow = TextOverflow.Ellipsis) },
        supportingContent = {
            Text("${stringResource(rate.kind)} · $progress · ${stringResource(R.string.text_score)}: ${rate.scoreString}")
        },
        trailingContent = if (!editable) null else {
            {
                // A spinner replaces the buttons when this row's id matches any of the three
                // in-progress ids held by rateState.
                if (rate.id in listOf(rateState.incrementId, rateState.updateId, rateState.deleteId)) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                } else Row(verticalAlignment = Alignment.CenterVertically) {
                    // +1 passes only the id; getRate receives the whole rate.
                    TextButton(onClick = { increment(rate.id) }) { Text("+1") }
                    IconButton(onClick = { getRate(rate) }) { VectorIcon(R.drawable.vector_edit) }
                }
            }
        }
    )
}

@Composable
fun SortChip(rates: OrderRates, sorting: SortingState, linkedType: LinkedType, onSortChanged: () -> Unit) {
    // A chip is selected when its order is the current one. Only the selected chip shows an arrow,
    // pointing up for ascending and down otherwise. For non-anime types, EPISODES is labelled with
    // the chapters text.
    val selected = sorting.order == rates
    FilterChip(
        selected = selected,
        onClick = onSortChanged,
        label = { Text(stringResource(if (rates == OrderRates.EPISODES && linkedType != LinkedType.ANIME) R.string.text_order_chapters else rates.title)) },
        trailingIcon = if (!selected) null else {
            { Icon(if (sorting.direction == OrderDirection.ASCENDING) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, null) }
        }
    )
}
