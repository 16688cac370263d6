package org.cyvolor.shikiapp.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.UserDialogState
import org.cyvolor.shikiapp.models.states.UserMenu
import org.cyvolor.shikiapp.models.states.UserState
import org.cyvolor.shikiapp.models.ui.User
import org.cyvolor.shikiapp.models.ui.list.Dialog
import org.cyvolor.shikiapp.models.viewModels.MailManager
import org.cyvolor.shikiapp.models.viewModels.UserViewModel
import org.cyvolor.shikiapp.network.response.LoginResponse
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.ui.templates.Comments
import org.cyvolor.shikiapp.ui.templates.DialogFavourites
import org.cyvolor.shikiapp.ui.templates.ErrorScreen
import org.cyvolor.shikiapp.ui.templates.LoadingScreen
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.templates.ShimmerListFooter
import org.cyvolor.shikiapp.ui.templates.StatisticsBlock
import org.cyvolor.shikiapp.ui.templates.clubs
import org.cyvolor.shikiapp.ui.templates.friends
import org.cyvolor.shikiapp.utils.enums.MessageType
import org.cyvolor.shikiapp.utils.navigation.LocalBarVisibility
import org.cyvolor.shikiapp.utils.navigation.NavigationBarVisibility
import org.cyvolor.shikiapp.utils.navigation.Screen
import org.cyvolor.shikiapp.screens.ComposableSingletonsUserScreenKt as Slots
import org.cyvolor.shikiapp.ui.templates.ComposableSingletonsMessage as MessageSlots

internal fun onScroll(scope: CoroutineScope, pagerState: PagerState, onPickTab: (MessageType) -> Unit, page: Int) {
    onPickTab(MessageType.entries[page])
    scope.launch { pagerState.animateScrollToPage(page) }
}

private val UserMenu.title
    get() = when (this) {
        UserMenu.FRIENDS -> R.string.text_friends
        UserMenu.CLUBS -> R.string.text_clubs
        UserMenu.FAVOURITES -> R.string.text_favourites
        UserMenu.HISTORY -> R.string.text_history
        UserMenu.COMMENTS -> R.string.text_comments
        UserMenu.MAIL -> R.string.text_mail
    }

/** Another user's profile (Screen.User). */
@Composable
fun UserScreen(onNavigate: (Screen) -> Unit, back: () -> Unit) {
    val viewModel: UserViewModel = viewModel()
    val response by viewModel.response.collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    when (val r = response) {
        is LoginResponse.Logged, is Response.Success -> UserView(
            user = (r as? LoginResponse.Logged)?.user ?: (r as Response.Success).data,
            state = state,
            mailManager = viewModel.mailManager,
            onEvent = viewModel::onEvent,
            onNavigate = onNavigate,
            onSignOut = {},
            barVisibility = LocalBarVisibility.current,
            back = back
        )
        is Response.Error -> ErrorScreen(viewModel::loadData)
        else -> LoadingScreen()
    }
}

/**
 * A profile: header, stats, sections (friends, clubs, favourites, history, comments, mail); the
 * own one (no [back]) adds the rate lists, settings and sign out.
 */
@Composable
fun UserView(
    user: User,
    state: UserState,
    mailManager: MailManager,
    onEvent: (ContentDetailEvent) -> Unit,
    onNavigate: (Screen) -> Unit,
    onSignOut: () -> Unit,
    barVisibility: NavigationBarVisibility,
    back: (() -> Unit)? = null,
) {
    val own = back == null
    val unread by mailManager.unread.collectAsStateWithLifecycle()
    val comments = user.userComments.collectAsLazyPagingItems()
    val commentsState = rememberLazyListState()
    val pick = { menu: UserMenu? -> onEvent(ContentDetailEvent.User.PickMenu(menu)) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(user.nickname) },
                navigationIcon = { back?.let { NavigationIcon(it) } },
                actions = {
                    if (preferences.token != null) IconButton(
                        onClick = { pick(UserMenu.MAIL) },
                        modifier = Modifier.described(stringResource(R.string.text_mail))
                    ) {
                        val count = unread.values.sum()
                        BadgedBox(badge = { if (count > 0) Badge { Text("$count") } }, content = Slots.lambdaMinus22185206)
                    }
                    if (own) {
                        IconButton(
                            onClick = { onEvent(ContentDetailEvent.User.ToggleDialog(UserDialogState.Settings)) },
                            modifier = Modifier.described(stringResource(R.string.label_settings)),
                            content = Slots.lambda1478652219
                        )
                        IconButton(
                            onClick = onSignOut,
                            modifier = Modifier.described(stringResource(R.string.text_sign_out)),
                            content = Slots.lambdaMinus760155038
                        )
                    }
                }
            )
        }
    ) { paddings ->
        LazyColumn(contentPadding = paddings, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item {
                ListItem(
                    leadingContent = {
                        SubcomposeAsyncImage(user.avatarUrl, null, Modifier.size(80.dp).clip(CircleShape), content = Slots.lambdaMinus895864117)
                    },
                    headlineContent = { Text(user.nickname, style = MaterialTheme.typography.titleLarge) },
                    overlineContent = { Text(user.lastOnline) },
                    supportingContent = { Text(user.commonInfo) }
                )
            }
            if (user.description.isNotEmpty()) item { Text(user.description, Modifier.padding(horizontal = 16.dp)) }
            item {
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    StatisticsBlock(stringResource(R.string.text_anime), user.stats.first)
                    StatisticsBlock(stringResource(R.string.text_manga), user.stats.second)
                }
            }
            if (own) item {
                ListItem(headlineContent = { Text(stringResource(R.string.text_user_rates)) },
                    modifier = Modifier.clickable { onNavigate(Screen.UserRates) })
            }
            UserMenu.entries.filter { it != UserMenu.MAIL }.forEach { menu ->
                item {
                    ListItem(headlineContent = { Text(stringResource(menu.title)) }, modifier = Modifier.clickable { pick(menu) })
                }
            }
        }
    }

    UserPanel(state.menu == UserMenu.FRIENDS, UserMenu.FRIENDS, pick) {
        val friends = user.friends.collectAsLazyPagingItems()
        LazyColumn(contentPadding = it) { friends(friends, onNavigate) }
    }
    UserPanel(state.menu == UserMenu.CLUBS, UserMenu.CLUBS, pick) {
        LazyColumn(contentPadding = it) { clubs(user.clubs, onNavigate) }
    }
    UserPanel(state.menu == UserMenu.HISTORY, UserMenu.HISTORY, pick) { paddings ->
        val history = user.history.collectAsLazyPagingItems()
        if (history.loadState.refresh is LoadState.Error) ErrorScreen(history::retry)
        else LazyColumn(contentPadding = paddings) {
            if (history.loadState.refresh is LoadState.Loading) item(content = MessageSlots.`lambda--1809075810`)
            items(history.itemCount) { index ->
                history[index]?.let { entry ->
                    ListItem(
                        leadingContent = entry.poster.takeIf(String::isNotEmpty)?.let { { AsyncImage(it, null, Modifier.size(48.dp)) } },
                        overlineContent = { Text(entry.date) },
                        headlineContent = { Text(entry.title) },
                        supportingContent = { Text(entry.description) }
                    )
                }
            }
            if (history.loadState.append is LoadState.Loading) item { ShimmerListFooter() }
        }
    }
    Comments(comments, state.menu == UserMenu.COMMENTS, commentsState, { pick(null) }, onNavigate)
    UserPanel(state.menu == UserMenu.MAIL, UserMenu.MAIL, pick) { Mail(it, state, mailManager, onEvent) }
    if (state.menu == UserMenu.FAVOURITES) {
        DialogFavourites(user.favourites.filterValues { it.isNotEmpty() }, onNavigate) { pick(null) }
    }
}

private fun Modifier.described(text: String) = semantics { contentDescription = text }

/** A section sliding in over the profile; back or the arrow closes it. */
@Composable
private fun UserPanel(show: Boolean, menu: UserMenu, pick: (UserMenu?) -> Unit, content: @Composable (PaddingValues) -> Unit) {
    AnimatedVisibility(show, Modifier.zIndex(10f), slideInHorizontally { it }, slideOutHorizontally { it }) {
        BackHandler(show) { pick(null) }
        Scaffold(
            topBar = { TopAppBar(title = { Text(stringResource(menu.title)) }, navigationIcon = { NavigationIcon { pick(null) } }) },
            content = content
        )
    }
}

/** Mail: a page per message type; private messages get a composer, the others a delete-all. */
@Composable
private fun Mail(paddings: PaddingValues, state: UserState, mailManager: MailManager, onEvent: (ContentDetailEvent) -> Unit) {
    val messages by mailManager.messages.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState { MessageType.entries.size }
    val onPickTab = mailManager::onPickTab
    LaunchedEffect(Unit) {
        onPickTab(MessageType.entries[pagerState.currentPage])
        observeDialogMailPages(pagerState, scope, onPickTab)
    }
    val current = MessageType.entries[pagerState.currentPage]
    Column(Modifier.padding(paddings)) {
        PrimaryTabRow(selectedTabIndex = pagerState.currentPage) {
            MessageType.entries.forEachIndexed { index, type ->
                Tab(pagerState.currentPage == index, { onScroll(scope, pagerState, onPickTab, index) }, text = { Text(stringResource(type.title)) })
            }
        }
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            val list = messages[MessageType.entries[page]]
            LazyColumn(Modifier.fillMaxSize(), reverseLayout = page == 0, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (list == null) item(content = MessageSlots.`lambda-1123201176`)
                else {
                    val item = UserDialogItemContent(list)
                    items(list.size) { with(item) { invoke(it) } }
                }
            }
        }
        if (current == MessageType.PRIVATE) {
            var text by rememberSaveable { mutableStateOf("") }
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextField(text, { text = it }, Modifier.weight(1f), placeholder = Slots.lambda722777349)
                IconButton(
                    onClick = { mailManager.send(text); text = "" },
                    enabled = text.isNotBlank(),
                    modifier = Modifier.described(stringResource(R.string.text_send)),
                    content = Slots.lambda522480106
                )
            }
        } else TextButton(onClick = { onEvent(ContentDetailEvent.User.ToggleConfirm) }, Modifier.align(Alignment.End)) {
            MessageSlots.`lambda-1044678733`()
            Text(stringResource(R.string.text_delete_all))
        }
    }
    if (state.showDialogs) {
        AlertDialog(
            onDismissRequest = { onEvent(ContentDetailEvent.User.ToggleConfirm) },
            icon = Slots.lambda1626454608,
            title = Slots.lambdaMinus1450297247,
            text = Slots.lambdaMinus1019380446,
            confirmButton = {
                TextButton(onClick = {
                    mailManager.deleteAll(current)
                    onEvent(ContentDetailEvent.User.ToggleConfirm)
                }, content = Slots.lambda1653115546)
            },
            dismissButton = { TextButton(onClick = { onEvent(ContentDetailEvent.User.ToggleConfirm) }, content = Slots.lambda622381870) }
        )
    }
}

/** One message, on the right when it is the user's own. */
@Composable
fun MessageBubble(message: Dialog, modifier: Modifier) {
    Box(modifier.fillMaxWidth().padding(horizontal = 8.dp), contentAlignment = if (message.isMine) Alignment.CenterEnd else Alignment.CenterStart) {
        Column(
            Modifier.widthIn(max = 300.dp)
                .background(
                    if (message.isMine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                    RoundedCornerShape(12.dp)
                )
                .padding(8.dp)
        ) {
            Text(message.text, style = MaterialTheme.typography.bodyMedium)
            Text(message.date, style = MaterialTheme.typography.labelSmall, modifier = Modifier.align(Alignment.End))
        }
    }
}
