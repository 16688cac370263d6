/*
 * Builds the anime calendar screen: a top bar with a refresh action, two tabs bound to a
 * horizontal pager, and a full-screen overlay that lists all anime updates. CalendarScreen reads
 * the view model's response state and shows a loader, an error screen with retry, or the calendar
 * content once the response succeeds. The featured page stacks trending, random and a short
 * preview of the paged updates. Its more button sets a saveable flag that slides the full updates
 * list in over the whole screen. Tab clicks and pager swipes both drive one PagerState, so the tab
 * row follows the pager's current page.
 */
package org.cyvolor.shikiapp.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.ui.AnimeCalendar
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.models.viewModels.CalendarViewModel
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.ui.templates.CalendarOngoingCard
import org.cyvolor.shikiapp.ui.templates.CatalogCardItem
import org.cyvolor.shikiapp.ui.templates.ErrorScreen
import org.cyvolor.shikiapp.ui.templates.LoadingScreen
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.templates.ParagraphTitle
import org.cyvolor.shikiapp.utils.navigation.Screen
import org.cyvolor.shikiapp.utils.navigation.LocalBarVisibility

@Composable
fun CalendarScreen(
    onNavigate: (Screen) -> Unit
) {
    val visibility = LocalBarVisibility.current

    val model = viewModel<CalendarViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so a
    // refresh that finishes in the background shows up when the screen resumes.
    val response by model.response.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    val tabs = listOf(
        stringResource(R.string.text_featured),
        stringResource(R.string.text_schedule)
    )
    // The page count is read from tabs, so there are two pages, 0 and 1, matching the two branches
    // in CalendarView; adding a tab without a matching pager branch leaves that page empty.
    val pagerState = rememberPagerState(
        pageCount = { tabs.size }
    )
    // rememberSaveable keeps the overlay open across configuration changes and state restoration,
    // so a rotated device still shows the full updates list.
    var showFullUpdates by rememberSaveable { mutableStateOf(false) }
    // Runs on first composition with false and again on each flip, so the holder from
    // LocalBarVisibility always gets the overlay's current state.
    LaunchedEffect(showFullUpdates) { visibility.toggle(showFullUpdates) }
    // Keeps the tab selection and the pager in step. When currentPage moves off the settled page,
    // the pager is asked to settle on it; collectLatest drops a pending request if the page
    // changes again first.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collectLatest {
            CalendarScreenScrollCollector(pagerState, scope)(it)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.text_calendar)
                    )
                },
                actions = {
                    IconButton(
                        onClick = model::refresh
                    ) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { values ->
        Column {
            // The selected tab is taken from pagerState rather than stored separately, so swiping
            // and tapping can never disagree about which tab is highlighted.
            PrimaryTabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.padding(values)
            ) {
                tabs.forEachIndexed { index, item ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            onScroll(scope, pagerState, index)
                        },
                        text = { Text(text = item) }
                    )
                }
            }

            // Any Response subtype besides these three renders nothing below the tab row.
            when (response) {
                is Response.Success -> {
                    // response is a delegated property, so Kotlin cannot smart-cast it after the
                    // is check and the cast is written out explicitly.
                    val calendar = (response as Response.Success<AnimeCalendar>).data
                    CalendarView(
                        calendar = calendar,
                        pagerState = pagerState,
                        onShow = {
                            showFullUpdates = true
                        },
                        onNavigate = onNavigate
                    )
                }
                is Response.Error -> ErrorScreen(model::refresh)
                is Response.Loading -> LoadingScreen()
                else -> {}
            }
        }
    }

    // The overlay is composed after the Scaffold and outside it, so it covers the top bar and tabs
    // as well; it exists only while the response is a success.
    when (response) {
        is Response.Success -> {
            val calendar = (response as Response.Success<AnimeCalendar>).data

            // Each collectAsLazyPagingItems call site makes its own LazyPagingItems, so this full
            // list and the preview row in CalendarView keep separate load states and item
            // snapshots.
            val updates = calendar.updates.collectAsLazyPagingItems()
            AnimeUpdatesFull(
                updates = updates,
                visible = showFullUpdates,
                onNavigate = onNavigate,
                onHide = { showFullUpdates = false }
            )
        }
        else -> {}
    }
}

/**
 * animateScrollToPage suspends while Tab.onClick cannot, so the scroll is launched in the screen's
 * remembered scope, which is cancelled when CalendarScreen leaves composition.
 */
private fun onScroll(
    scope: CoroutineScope,
    pager: PagerState,
    index: Int
) {
    scope.launch {
        pager.animateScrollToPage(index)
    }
}

@Composable
private fun CalendarView(
    calendar: AnimeCalendar,
    pagerState: PagerState,
    onShow: () -> Unit,
    onNavigate: (Screen) -> Unit
) {
    val updates = calendar.updates.collectAsLazyPagingItems()

    HorizontalPager(
        state = pagerState
    ) { index ->
        when(index) {
            // Page 0 puts the three sections in one LazyColumn, with each section as a single item
            // that scrolls horizontally on its own.
            0 -> LazyColumn(
                contentPadding = PaddingValues(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item {
                    Trending(
                        list = calendar.trending,
                        onNavigate = onNavigate
                    )
                }

                item {
                    Random(
                        list = calendar.random,
                        onNavigate = onNavigate
                    )
                }

                item {
                    Updates(
                        updates = updates,
                        onShow = onShow,
                        onNavigate = onNavigate
                    )
                }
            }
            // Page 1 shows a fixed centred message instead of any schedule data from the calendar.
            1 -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "На данный момент календарь выхода серий отключён на стороне сервера",
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Shows calendar.trending as a horizontal row of cards, each opening its anime by id.
 */
@Composable
private fun Trending(
    list: List<Content>,
    onNavigate: (Screen) -> Unit
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ParagraphTitle(
                text = stringResource(R.string.text_airing)
            )

            // The more button opens the catalog with its filter shown, not a separate trending
            // list.
            IconButton(
                onClick = {
                    onNavigate(
                        Screen.Catalog(
                            showFilter = true
                        )
                    )
                }
            ) {
                Icon(
                    imageVector = Icons.Default.MoreHoriz,
                    contentDescription = null
                )
            }
        }

        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are keyed by id, so LazyRow keeps each card's state when the list changes; ids
            // must be unique within the list, because a repeated key makes LazyRow throw.
            items(list, { it.id }) {
                CalendarOngoingCard(
                    title = it.title,
                    subtitle = null,
                    image = it.poster,
                    onClick = {
                        onNavigate(Screen.Anime(it.id))
                    }
                )
            }
        }
    }
}

/**
 * Same card row as Trending but for calendar.random, with a padded title and no more button.
 */
@Composable
private fun Random(
    list: List<Content>,
    onNavigate: (Screen) -> Unit
) {
    Column {
        ParagraphTitle(
            modifier = Modifier.padding(bottom = 8.dp),
            text = stringResource(R.string.text_random)
        )

        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(list, { it.id }) {
                CalendarOngoingCard(
                    title = it.title,
                    subtitle = null,
                    image = it.poster,
                    onClick = {
                        onNavigate(Screen.Anime(it.id))
                    }
                )
            }
        }
    }
}

/**
 * Shows a capped preview of the paged updates; the more button calls onShow, which opens the full
 * overlay.
 */
@Composable
private fun Updates(
    updates: LazyPagingItems<Content>,
    onShow: () -> Unit,
    onNavigate: (Screen) -> Unit
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ParagraphTitle(
                text = stringResource(R.string.text_updates_anime)
            )

            IconButton(onClick = onShow) {
                Icon(
                    imageVector = Icons.Default.MoreHoriz,
                    contentDescription = null
                )
            }
        }

        // A loader replaces the row only during a refresh; appends and errors fall through to the
        // row, which may then be shorter or empty.
        if (updates.loadState.refresh is LoadState.Loading) {
            LoadingScreen()
        } else {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The row is capped at twelve cards: with 30 items loaded it shows 12, with 5 it
                // shows 5, so scrolling it never reaches past index 11.
                items(
                    minOf(updates.itemCount, 12)
                ) {
                    // Indexing LazyPagingItems tells Paging which position was read and can start
                    // loading nearby pages; a null placeholder makes that slot render nothing.
                    val item = updates[it] ?: return@items

                    CalendarOngoingCard(
                        title = item.title,
                        subtitle = null,
                        image = item.poster,
                        onClick = {
                            onNavigate(Screen.Anime(item.id))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Full-screen list of every loaded update, sliding in from the right while visible is true; onHide
 * clears the flag from both the back arrow and the system back gesture.
 */
@Composable
private fun AnimeUpdatesFull(
    updates: LazyPagingItems<Content>,
    visible: Boolean,
    onNavigate: (Screen) -> Unit,
    onHide: () -> Unit
) {
    // The raised zIndex draws the overlay above the Scaffold composed before it in the same
    // parent.
    val modifier = Modifier.zIndex(10f)
    // slideInHorizontally { it } starts the content one full width to the right, and the exit
    // slides it back out the same way.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it }
    ) {
        // BackHandler is enabled only while visible is true, so during the exit animation the back
        // press goes to the next handler instead of calling onHide again.
        BackHandler(visible) { onHide() }

        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = stringResource(R.string.text_updates_anime)
                        )
                    },
                    navigationIcon = { NavigationIcon(onHide) }
                )
            }
        ) { values ->
            if (updates.loadState.refresh is LoadState.Loading) {
                LoadingScreen()
            } else {
                LazyColumn(
                    contentPadding = values
                ) {
                    // All loaded items are listed, and reading items near the end as the user
                    // scrolls lets Paging append more pages.
                    items(updates.itemCount) {
                        // Placeholders that are not yet loaded return null and are skipped,
                        // leaving an empty slot until the data arrives.
                        val item = updates[it] ?: return@items
                        CatalogCardItem(
                            title = item.title,
                            type = item.kind,
                            season = item.season,
                            score = item.score,
                            status = item.status,
                            poster = item.poster,
                            onClick = {
                                onNavigate(Screen.Anime(item.id))
                            }
                        )
                    }
                }
            }
        }
    }
}
