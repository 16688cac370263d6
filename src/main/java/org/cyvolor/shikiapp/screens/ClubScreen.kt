/*
 * Renders a club's page: a header with the club's picture and name, a grid of menu chips and the
 * description, plus sliding panels for members, content lists, images, linked clubs and comments,
 * a full-size image dialog and an actions bottom sheet. ClubScreen gets the view model, collects
 * its response, state and content paging flow, and hands them to ClubView once AnimatedScreen
 * supplies a Club. User actions travel up only as ClubEvent values passed to onEvent. Whether each
 * panel, dialog or sheet is visible is read back from ClubState, so the view model owns that
 * state. Navigation leaves through onNavigate with a Screen built from an item's id, and join or
 * leave results arrive separately through the view model's joinChannel.
 */
package org.cyvolor.shikiapp.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.collectLatest
import me.saket.telephoto.zoomable.coil3.ZoomableAsyncImage
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.events.ClubEvent
import org.cyvolor.shikiapp.models.data.ClubImages
import org.cyvolor.shikiapp.models.data.UserBasic
import org.cyvolor.shikiapp.models.states.ClubState
import org.cyvolor.shikiapp.models.states.showContent
import org.cyvolor.shikiapp.models.states.showImages
import org.cyvolor.shikiapp.models.states.showMembers
import org.cyvolor.shikiapp.models.ui.Club
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.models.viewModels.ClubViewModel
import org.cyvolor.shikiapp.ui.templates.BasicContentItem
import org.cyvolor.shikiapp.ui.templates.CatalogGridItem
import org.cyvolor.shikiapp.ui.templates.Comments
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.templates.AnimatedScreen
import org.cyvolor.shikiapp.ui.templates.ErrorScreen
import org.cyvolor.shikiapp.ui.templates.LoadingScreen
import org.cyvolor.shikiapp.utils.enums.ClubMenu
import org.cyvolor.shikiapp.utils.navigation.Screen

/**
 * Wires the view model's flows into ClubView and owns the one-off collection of join results; back
 * and onNavigate are only passed through.
 */
@Composable
fun ClubScreen(
    onNavigate: (Screen) -> Unit,
    back: () -> Unit
) {
    val context = LocalContext.current
    // viewModel() scopes the ClubViewModel to the nearest ViewModelStoreOwner, so the same
    // instance and its state survive recomposition and configuration changes.
    val viewModel: ClubViewModel = viewModel()
    val response by viewModel.response.collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The content paging flow is collected here rather than from the Club, and this one
    // LazyPagingItems feeds the Content panel for every menu entry; what a tap opens is decided
    // later from state.menu in contentClick.
    val items = viewModel.content.collectAsLazyPagingItems()
    // AnimatedScreen receives the raw response and the loadData reference for reloading, and calls
    // the lambda with a Club; ClubView is composed only inside that lambda.
    AnimatedScreen(state = response, reloadData = viewModel::loadData) { club ->
        ClubView(
            club = club,
            state = state,
            items = items,
            onEvent = viewModel::onEvent,
            onNavigate = onNavigate,
            back = back
        )
    }
    // Keyed on Unit, the effect starts once when ClubScreen enters composition and is cancelled
    // when it leaves, so join results are handled only while the screen is shown.
    LaunchedEffect(Unit) {
        // collectLatest moves on to the newest value; each result goes with the Android context to
        // clubJoinHandler.
        viewModel.joinChannel.collectLatest { result ->
            clubJoinHandler(context, result)
        }
    }
}

/**
 * Lays out the club page and, after its Scaffold, every overlay whose visibility comes from
 * ClubState; it reads state but never changes it, sending ClubEvent values instead.
 */
@Composable
private fun ClubView(
    club: Club,
    state: ClubState,
    items: LazyPagingItems<BasicContent>,
    onEvent: (ClubEvent) -> Unit,
    onNavigate: (Screen) -> Unit,
    back: () -> Unit
) {
    // Remembered here rather than inside Comments, so the comment list keeps its scroll position
    // when the comments panel is closed and reopened, as long as ClubView stays composed.
    val listState = rememberLazyListState()
    // The four paging flows from the Club are collected as soon as ClubView composes, not only
    // when their panels open, so the LazyPagingItems already exist when a panel first becomes
    // visible.
    val members = club.members.collectAsLazyPagingItems()
    val images = club.images.collectAsLazyPagingItems()
    val clubs = club.clubs.collectAsLazyPagingItems()
    val comments = club.comments.collectAsLazyPagingItems()
    // The top bar's two actions only send events, ShowComments for the comments panel and
    // ShowBottomSheet for the menu sheet; neither changes anything locally.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.labels_default)) },
                navigationIcon = { NavigationIcon(action = back) },
                actions = {
                    IconButton(onClick = { onEvent(ClubEvent.ShowComments) }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_comments_40dp),
                            contentDescription = stringResource(R.string.content_description__show_comments)
                        )
                    }
                    IconButton(onClick = { onEvent(ClubEvent.ShowBottomSheet) }) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_more_vert_40dp),
                            contentDescription = stringResource(R.string.content_description__show_menu)
                        )
                    }
                }
            )
        }
    ) { paddings ->
        LazyColumn(
            contentPadding = PaddingValues(
                horizontal = 8.dp,
                vertical = paddings.calculateTopPadding()
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The list's vertical padding uses the top bar height at both ends, so the first item
            // starts below the bar. This item shows the club picture at 80dp with a grey 1dp
            // border beside the club name.
            item {
                ListItem(
                    overlineContent = {
                        Text(text = stringResource(R.string.titles_club))
                    },
                    headlineContent = {
                        Text(
                            text = club.name,
                            style = MaterialTheme.typography.titleLarge
                        )
                    },
                    leadingContent = {
                        AsyncImage(
                            model = club.image,
                            contentDescription = null,
                            modifier = Modifier
                                .size(80.dp)
                                .border(1.dp, Color.Gray)
                        )
                    }
                )
            }
            item {
                Header(title = stringResource(R.string.titles_club_implementation))
            }
            // Choosing a chip sends PickItem with that entry; which panel then opens is read back
            // through state.showMembers, showContent and showImages.
            item {
                ClubMenuItems(state = state, onEvent = onEvent)
            }
            item {
                Header(title = stringResource(R.string.titles_club_description))
            }
            item {
                Text(text = club.description)
            }
        }
    }
    // Members, Content and Images all close by sending PickItem(null), the same event the chips
    // send with an entry, so closing goes through the view model just as opening does.
    Members(
        items = members,
        visible = state.showMembers,
        hide = { onEvent(ClubEvent.PickItem(null)) },
        onNavigate = onNavigate
    )
    Content(
        items = items,
        state = state,
        visible = state.showContent,
        hide = { onEvent(ClubEvent.PickItem(null)) },
        onNavigate = onNavigate
    )
    Images(
        items = images,
        visible = state.showImages,
        onEvent = onEvent,
        hide = { onEvent(ClubEvent.PickItem(null)) },
    )
    // Linked clubs are opened from the bottom sheet with ShowClubs, and this panel closes by
    // sending that same ShowClubs event, not PickItem(null).
    Clubs(
        items = clubs,
        visible = state.showClubs,
        hide = { onEvent(ClubEvent.ShowClubs) },
        onNavigate = onNavigate
    )
    // Comments gets the remembered listState; its onClick sends ShowComments, the event the top
    // bar icon also sends.
    Comments(
        comments = comments,
        show = state.showComments,
        listState = listState,
        onClick = { onEvent(ClubEvent.ShowComments) },
        onNavigate = onNavigate
    )
    // Only one of these two can show at a time: while showFullImage is true the bottom sheet is
    // not composed, even if showBottomSheet is also true. Dismissing the dialog sends
    // ShowFullImage(null).
    if (state.showFullImage) {
        DialogImage(
            state = state,
            onDismiss = { onEvent(ClubEvent.ShowFullImage(null)) },
        )
    } else if (state.showBottomSheet) {
        BottomSheet(
            state = state,
            onEvent = onEvent
        )
    }
}

/**
 * Builds the grid of menu chips from every ClubMenu entry in declaration order, two per row.
 */
@Composable
private fun ClubMenuItems(
    state: ClubState,
    onEvent: (ClubEvent) -> Unit
) {
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // chunked(2) splits the entries into rows of two; with an odd count the last row holds one
        // chip, and because each chip has weight(1f) that lone chip spans the whole row. Five
        // entries, for example, give rows of 2, 2 and 1.
        ClubMenu.entries.chunked(2).forEach { pair ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(48.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A chip is selected only when it equals state.menu, so at most one is selected,
                // and none when menu is null.
                pair.forEach { item ->
                    FilterChip(
                        selected = state.menu == item,
                        onClick = { onEvent(ClubEvent.PickItem(item)) },
                        label = {
                            Text(text = stringResource(item.title))
                        },
                        modifier = Modifier
                            .height(48.dp)
                            .weight(1f),
                        leadingIcon = {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Full-screen members panel that slides over the page; tapping an avatar navigates to that user's
 * screen by id.
 */
@Composable
private fun Members(
    items: LazyPagingItems<UserBasic>,
    visible: Boolean,
    onNavigate: (Screen) -> Unit,
    hide: () -> Unit
) {
    // The lambda returns the full width as the offset, so the panel enters from the right edge and
    // leaves the same way; all four panels in this file use this pair.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it },
    ) {
        // Enabled only while visible, so during the exit animation and while hidden a back press
        // goes to other handlers instead of calling hide again.
        BackHandler(enabled = visible, onBack = hide)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.titles_members)) },
                    navigationIcon = { NavigationIcon(action = hide) }
                )
            }
        ) { paddings ->
            when (items.loadState.refresh) {
                is LoadState.Loading -> {
                    // While the first page loads the whole panel is replaced by LoadingScreen; a
                    // refresh error shows ErrorScreen with no retry action, and any other refresh
                    // state shows the grid.
                    LoadingScreen()
                }
                is LoadState.Error -> {
                    ErrorScreen()
                }
                else -> {
                    // FixedSize(70.dp) fits as many 70dp columns as the width allows and
                    // SpaceAround spreads the rest: on a 360dp width that is 5 columns with 10dp
                    // left to share out.
                    LazyVerticalGrid(
                        columns = GridCells.FixedSize(70.dp),
                        contentPadding = paddings,
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                    ) {
                        // Reading items[index] tells Paging which position was accessed so it can
                        // load further pages; a null entry, such as a placeholder, renders
                        // nothing.
                        items(count = items.itemCount) { index ->
                            items[index]?.let { user ->
                                Column(
                                    modifier = Modifier
                                        .clickable {
                                            onNavigate(Screen.User(user.id))
                                        },
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Padding comes before clip, so the avatar is drawn in the
                                    // inner 56dp of its 64dp box and clipped to a circle there.
                                    AsyncImage(
                                        model = user.avatar,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(64.dp)
                                            .padding(4.dp)
                                            .clip(CircleShape),
                                    )
                                    Text(
                                        text = user.nickname,
                                        style = MaterialTheme.typography.labelMedium,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                        // While the next page loads, a loader row spans every column through
                        // maxLineSpan, so it sits alone below the last avatars.
                        if (items.loadState.append is LoadState.Loading) {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                LoadingLazy()
                            }
                        }
                        // hasError checks every load state; this item takes one grid cell rather
                        // than a full row, and its retry re-requests the failed loads.
                        if (items.loadState.hasError) {
                            item {
                                ErrorScreen(onRetry = items::retry)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Panel for the content list of the chosen menu entry; the title is that entry's label, blank when
 * state.menu is null, and taps are routed through contentClick.
 */
@Composable
private fun Content(
    items: LazyPagingItems<BasicContent>,
    state: ClubState,
    visible: Boolean,
    onNavigate: (Screen) -> Unit,
    hide: () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it }
    ) {
        BackHandler(enabled = visible, onBack = hide)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        state.menu?.let { menu ->
                            Text(text = stringResource(menu.title))
                        }
                    },
                    navigationIcon = { NavigationIcon(action = hide) }
                )
            }
        ) { paddings ->
            when (items.loadState.refresh) {
                is LoadState.Loading -> {
                    LoadingScreen()
                }
                is LoadState.Error -> {
                    ErrorScreen()
                }
                else -> {
                    // Fixed 116dp columns hold the catalog cards: on a 360dp width that is 3
                    // columns, with 12dp shared out by SpaceAround.
                    LazyVerticalGrid(
                        columns = GridCells.FixedSize(116.dp),
                        contentPadding = paddings,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                    ) {
                        // Unlike Images and Clubs, no key is given here, so grid items are
                        // identified by position; animateItem animates their placement changes.
                        items(count = items.itemCount) { index ->
                            items[index]?.let { content ->
                                CatalogGridItem(
                                    modifier = Modifier.animateItem(),
                                    title = content.title,
                                    poster = content.poster,
                                    onClick = {
                                        contentClick(
                                            menu = state.menu,
                                            onNavigate = onNavigate,
                                            content = content
                                        )
                                    }
                                )
                            }
                        }
                        // Loader and error items follow the same rules as in Members: a full-width
                        // loader while appending, and a one-cell retry when any load state has an
                        // error.
                        if (items.loadState.append is LoadState.Loading) {
                            item(span = { GridItemSpan(maxLineSpan) }) {
                                LoadingLazy()
                            }
                        }
                        if (items.loadState.hasError) {
                            item {
                                ErrorScreen(onRetry = items::retry)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps a tapped content item to a screen by the menu entry in effect; the same content id is
 * passed whatever the target.
 */
private fun contentClick(
    menu: ClubMenu?,
    onNavigate: (Screen) -> Unit,
    content: BasicContent
) {
    when (menu) {
        ClubMenu.ANIME -> onNavigate(Screen.Anime(content.id))
        // MANGA and RANOBE share the Manga screen. The else branch covers a null menu and any
        // other entry, where a tap does nothing.
        ClubMenu.MANGA, ClubMenu.RANOBE -> onNavigate(Screen.Manga(content.id))
        ClubMenu.CHARACTERS -> onNavigate(Screen.Character(content.id))
        else -> Unit
    }
}

/**
 * Image gallery panel: thumbnails load mainUrl, while a tap sends originalUrl in ShowFullImage.
 * ClubView opens DialogImage when state.showFullImage is true, and the dialog draws state.image.
 */
@Composable
private fun Images(
    items: LazyPagingItems<ClubImages>,
    visible: Boolean,
    onEvent: (ClubEvent) -> Unit,
    hide: () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it }
    ) {
        BackHandler(enabled = visible, onBack = hide)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.titles_images)) },
                    navigationIcon = { NavigationIcon(action = hide) }
                )
            }
        ) { paddings ->
            when (items.loadState.refresh) {
                is LoadState.Loading -> {
                    LoadingScreen()
                }
                is LoadState.Error -> {
                    ErrorScreen()
                }
                else -> {
                    // Adaptive(120.dp) fits as many columns of at least 120dp as the width allows,
                    // counting the 4dp spacing: on 360dp three would need 368dp, so two columns of
                    // 178dp are used. Cells may differ in height, which the staggered grid allows.
                    LazyVerticalStaggeredGrid(
                        columns = StaggeredGridCells.Adaptive(120.dp),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = paddings,
                        verticalItemSpacing = 4.dp,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // Keys come from each item's hashCode through itemKey, which also yields a
                        // key for null placeholders, so cells keep their identity as pages arrive.
                        items(
                            count = items.itemCount,
                            key = items.itemKey { item -> item.hashCode() }
                        ) { index ->
                            items[index]?.let { image ->
                                AsyncImage(
                                    model = image.mainUrl,
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop,
                                    filterQuality = FilterQuality.High,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .clickable {
                                            onEvent(ClubEvent.ShowFullImage(image.originalUrl))
                                        }
                                )
                            }
                        }
                        if (items.loadState.append is LoadState.Loading) {
                            // A staggered grid uses FullLine, not maxLineSpan, to make the loader
                            // span all columns.
                            item(span = StaggeredGridItemSpan.FullLine) {
                                LoadingLazy()
                            }
                        }
                        if (items.loadState.hasError) {
                            item {
                                ErrorScreen(onRetry = items::retry)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Linked clubs panel as a plain list. Unlike the other panels it shows no loading or error state;
 * it only lists the items present.
 */
@Composable
private fun Clubs(
    items: LazyPagingItems<BasicContent>,
    visible: Boolean,
    onNavigate: (Screen) -> Unit,
    hide: () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it },
    ) {
        BackHandler(enabled = visible, onBack = hide)
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = stringResource(R.string.titles_clubs)) },
                    navigationIcon = { NavigationIcon(action = hide) }
                )
            }
        ) { paddings ->
            LazyColumn(contentPadding = paddings) {
                // Keys are derived from item hashCode, as in Images.
                items(
                    count = items.itemCount,
                    key = items.itemKey { item -> item.hashCode() }
                ) { index ->
                    items[index]?.let { content ->
                        BasicContentItem(
                            title = content.title,
                            posterUrl = content.poster,
                            modifier = Modifier.clickable {
                                // The content id is converted with toLong() before building
                                // Screen.Club for that club.
                                onNavigate(Screen.Club(content.id.toLong()))
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bottom sheet of club actions: the linked-clubs item is always present, while join or leave
 * appears only when preferences.token is set.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun BottomSheet(
    state: ClubState,
    onEvent: (ClubEvent) -> Unit
) {
    // Dismissing the sheet sends ShowBottomSheet, the same event the top bar icon sends to open
    // it.
    ModalBottomSheet(
        onDismissRequest = { onEvent(ClubEvent.ShowBottomSheet) },
    ) {
        // The sheet stays composed while state.showBottomSheet is true, so choosing this item
        // closes it only if the view model changes that flag.
        ListItem(
            headlineContent = {
                Text(text = stringResource(R.string.labels_club_linked))
            },
            modifier = Modifier.clickable { onEvent(ClubEvent.ShowClubs) },
            leadingContent = {
                Icon(
                    imageVector = Icons.Default.KeyboardArrowRight,
                    contentDescription = stringResource(R.string.labels_club_who)
                )
            }
        )
        // Without a stored token neither join nor leave is offered; with one, isMember decides
        // which single item appears.
        if (preferences.token != null) {
            if (state.isMember) {
                ListItem(
                    headlineContent = {
                        Text(text = stringResource(R.string.labels_club_leave))
                    },
                    modifier = Modifier.clickable { onEvent(ClubEvent.LeaveClub) },
                    leadingContent = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_left_organization_24dp),
                            contentDescription = stringResource(R.string.labels_club_who)
                        )
                    }
                )
            } else {
                ListItem(
                    headlineContent = {
                        Text(text = stringResource(R.string.labels_club_join))
                    },
                    modifier = Modifier.clickable { onEvent(ClubEvent.JoinClub) },
                    leadingContent = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_join_organization_24dp),
                            contentDescription = stringResource(R.string.labels_club_who)
                        )
                    }
                )
            }
        }
        // Adds space equal to the bottom system bar inset, so the last item is not drawn under the
        // navigation bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

/**
 * Full-size view of state.image with pinch zoom, inside a dialog and padded 16dp.
 */
@Composable
private fun DialogImage(
    state: ClubState,
    onDismiss: () -> Unit,
) {
    // Dismissing the dialog, for example with back or a tap outside, calls onDismiss, which
    // ClubView wires to ShowFullImage(null).
    Dialog(onDismissRequest = onDismiss) {
        ZoomableAsyncImage(
            model = state.image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        )
    }
}
