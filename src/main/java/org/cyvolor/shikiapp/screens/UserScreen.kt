/*
 * Shows a user profile. UserScreen loads it through UserViewModel and routes a logged-in user to
 * UserView, an error to ErrorScreen, and any other response to a loading screen. UserView draws
 * the header, menu rows and statistics, then composes the section panels after its Scaffold. Which
 * section is open comes only from state.menu, which PickMenu events set; picking null closes the
 * open section. Sections slide in through UserPanel. Mail keeps MailManager's selected type in
 * step with its pager: tab clicks go through onScroll, and the pager is also handed to
 * observeDialogMailPages. TITLES is indexed by the same positions as UserMenu, so their orders
 * must match.
 */
package org.cyvolor.shikiapp.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.*
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.*
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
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
import org.cyvolor.shikiapp.models.states.*
import org.cyvolor.shikiapp.models.ui.User
import org.cyvolor.shikiapp.models.ui.list.Dialog
import org.cyvolor.shikiapp.models.viewModels.MailManager
import org.cyvolor.shikiapp.models.viewModels.UserViewModel
import org.cyvolor.shikiapp.network.response.LoginResponse
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.ui.templates.*
import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.enums.MessageType
import org.cyvolor.shikiapp.utils.navigation.*
import org.cyvolor.shikiapp.screens.ComposableSingletonsUserScreenKt as Slots
import org.cyvolor.shikiapp.ui.templates.ComposableSingletonsMessage as MessageSlots

/**
 * The tab is reported to the manager before the scroll is launched. page must be a valid
 * MessageType index.
 */
internal fun onScroll(scope: CoroutineScope, pagerState: PagerState, onPickTab: (MessageType) -> Unit, page: Int) {
    onPickTab(MessageType.entries[page])
    scope.launch { pagerState.animateScrollToPage(page) }
}

// Titles of UserMenu's entries
private val TITLES = listOf(R.string.text_friends, R.string.text_clubs, R.string.text_favourites, R.string.text_history,
    R.string.text_comments, R.string.text_mail)

@Composable
fun UserScreen(onNavigate: (Screen) -> Unit, back: () -> Unit) {
    val viewModel: UserViewModel = viewModel()
    val response by viewModel.response.collectAsStateWithLifecycle()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Binding r gives a stable local, so the delegated response can be smart-cast. back is always
    // non-null here, so UserView hides the own-profile extras, and onSignOut does nothing.
    when (val r = response) {
        is LoginResponse.Logged -> UserView(r.user, state, viewModel.mailManager, viewModel::onEvent, onNavigate, {},
            LocalBarVisibility.current, back)
        is Response.Error -> ErrorScreen(viewModel::loadData)
        else -> LoadingScreen()
    }
}

/** A profile; the own one (no [back]) adds the rate lists, settings and sign out. */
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
    // unread maps keys to counts; the mail badge shows their sum.
    val unread by mailManager.unread.collectAsStateWithLifecycle()
    val comments = user.userComments.collectAsLazyPagingItems()
    val commentsState = rememberLazyListState()
    // pick(null) closes whichever section is open.
    val pick = { menu: UserMenu? -> onEvent(ContentDetailEvent.User.PickMenu(menu)) }
    // Each action icon gets its string resource as an accessibility content description.
    @Composable
    fun Action(text: Int, onClick: () -> Unit, content: @Composable () -> Unit) =
        IconButton(onClick, Modifier.described(stringResource(text)), content = content)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(user.nickname) },
                navigationIcon = { back?.let { NavigationIcon(it) } },
                actions = {
                    if (preferences.token != null) Action(R.string.text_mail, { pick(UserMenu.MAIL) }) {
                        // Counts are summed across all keys; for example, 2 and 3 unread give a
                        // badge of "5", and a total of 0 shows no badge.
                        val count = unread.values.sum()
                        BadgedBox({ if (count > 0) Badge { Text("$count") } }, content = Slots.mailBadgeContent)
                    }
                    if (back == null) {
                        // Settings and sign out appear only on the user's own profile, the one
                        // opened without back.
                        Action(R.string.label_settings, { onEvent(ContentDetailEvent.User.ToggleDialog(UserDialogState.Settings)) },
                            Slots.settingsIcon)
                        Action(R.string.text_sign_out, onSignOut, Slots.signOutIcon)
                    }
                }
            )
        }
    ) { paddings ->
        LazyColumn(contentPadding = paddings, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The header shows the avatar clipped to a circle, the nickname, the last-online date
            // and general info.
            item {
                ListItem(
                    leadingContent = {
                        SubcomposeAsyncImage(user.avatarUrl, null, Modifier.size(80.dp).clip(CircleShape), content = Slots.avatarContent)
                    },
                    headlineContent = { Text(user.nickname, style = MaterialTheme.typography.titleLarge) },
                    overlineContent = { Text(user.lastOnline.convertDate(false)) },
                    supportingContent = { Text(user.commonInfo) }
                )
            }
            // Only the user's own profile links to the rate lists.
            if (back == null) item {
                ListItem({ Text(stringResource(R.string.text_user_rates)) }, Modifier.clickable { onNavigate(Screen.UserRates) })
            }
            // One row per UserMenu entry except the last. The same index picks both the TITLES
            // title and the UserMenu entry.
            items(UserMenu.entries.size - 1) {
                ListItem({ Text(stringResource(TITLES[it])) }, Modifier.clickable { pick(UserMenu.entries[it]) })
            }
            // The description shows only when non-empty. stats.first holds the anime statistics
            // and stats.second the manga statistics.
            item {
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    if (user.description.isNotEmpty()) Text(user.description)
                    StatisticsBlock(stringResource(R.string.text_anime), user.stats.first)
                    StatisticsBlock(stringResource(R.string.text_manga), user.stats.second)
                }
            }
        }
    }

    // Each paging source is collected inside its panel's content, so it is collected only while
    // that panel is composed.
    UserPanel(state.menu, UserMenu.FRIENDS, pick) {
        val friends = user.friends.collectAsLazyPagingItems()
        LazyColumn(contentPadding = it) { friends(friends, onNavigate) }
    }
    UserPanel(state.menu, UserMenu.CLUBS, pick) {
        LazyColumn(contentPadding = it) { clubs(user.clubs, onNavigate) }
    }
    // A refresh error replaces the list with ErrorScreen, using history.retry as the retry action.
    // During a refresh, a loading row sits above any items already present.
    UserPanel(state.menu, UserMenu.HISTORY, pick) { paddings ->
        val history = user.history.collectAsLazyPagingItems()
        if (history.loadState.refresh is LoadState.Error) ErrorScreen(history::retry)
        else LazyColumn(contentPadding = paddings) {
            if (history.loadState.refresh is LoadState.Loading) item(content = MessageSlots.historyLoading)
            // Null paging slots are skipped, and the poster image is shown only when its URL is
            // non-empty.
            items(history.itemCount) { index ->
                history[index]?.let { entry ->
                    ListItem(
                        headlineContent = { Text(entry.title) },
                        overlineContent = { Text(entry.date) },
                        supportingContent = { Text(entry.description) },
                        leadingContent = entry.poster.takeIf(String::isNotEmpty)?.let { { AsyncImage(it, null, Modifier.size(48.dp)) } }
                    )
                }
            }
        }
    }
    // Comments draws its own overlay instead of a UserPanel. commentsState is remembered in
    // UserView, so the scroll position stays the same when the overlay is reopened.
    Comments(comments, state.menu == UserMenu.COMMENTS, commentsState, { pick(null) }, onNavigate)
    UserPanel(state.menu, UserMenu.MAIL, pick) { Mail(it, state, mailManager, onEvent) }
    // The favourites dialog receives only the categories that have entries.
    if (state.menu == UserMenu.FAVOURITES) DialogFavourites(user.favourites.filterValues { it.isNotEmpty() }, onNavigate) { pick(null) }
}

/**
 * Adds a content description for accessibility services.
 */
private fun Modifier.described(text: String) = semantics { contentDescription = text }

/** The section [menu], sliding in over the profile while it is [open]. */
@Composable
private fun UserPanel(open: UserMenu?, menu: UserMenu, pick: (UserMenu?) -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // zIndex 10 keeps the panel above the profile. An offset of the full width makes the panel
    // enter from the right edge and leave toward it.
    AnimatedVisibility(open == menu, Modifier.zIndex(10f), slideInHorizontally { it }, slideOutHorizontally { it }) {
        // The handler is enabled only for the open panel, so back closes the panel instead of
        // leaving the screen.
        BackHandler(open == menu) { pick(null) }
        // The title comes from TITLES[menu.ordinal], which relies on TITLES following UserMenu's
        // declaration order.
        Scaffold(
            topBar = { TopAppBar({ Text(stringResource(TITLES[menu.ordinal])) }, navigationIcon = { NavigationIcon { pick(null) } }) },
            content = content
        )
    }
}

/** A page per message type; private messages get a composer, the others a delete-all. */
@Composable
private fun Mail(paddings: PaddingValues, state: UserState, mailManager: MailManager, onEvent: (ContentDetailEvent) -> Unit) {
    // A missing entry for a type means its messages are not loaded, and that page shows a loading
    // row.
    val messages by mailManager.messages.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val pagerState = rememberPagerState { MessageType.entries.size }
    val onPickTab: (MessageType) -> Unit = { mailManager.onPickTab(it) }
    // Recomputed on each recomposition from the pager's current page.
    val current = MessageType.entries[pagerState.currentPage]
    val confirm = { onEvent(ContentDetailEvent.User.ToggleConfirm) }
    // On first composition, the starting tab is reported to the manager before the pager is handed
    // to observeDialogMailPages.
    LaunchedEffect(Unit) {
        onPickTab(current)
        observeDialogMailPages(pagerState, scope, onPickTab)
    }
    Column(Modifier.padding(paddings)) {
        PrimaryTabRow(pagerState.currentPage) {
            MessageType.entries.forEach {
                // Tab clicks go through onScroll, so the manager learns the new type before the
                // pager moves.
                Tab(it == current, { onScroll(scope, pagerState, onPickTab, it.ordinal) }, text = { Text(stringResource(it.title)) })
            }
        }
        HorizontalPager(pagerState, Modifier.weight(1f)) { page ->
            val list = messages[MessageType.entries[page]]
            // Page 0 uses a reversed layout, which places its first item at the bottom.
            LazyColumn(Modifier.fillMaxSize(), reverseLayout = page == 0, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // null shows the loading row; an empty list shows no rows at all.
                if (list == null) item(content = MessageSlots.mailLoading)
                else {
                    // Built once per list and invoked with each index inside the LazyItemScope.
                    val item = UserDialogItemContent(list)
                    items(list.size) { with(item) { invoke(it) } }
                }
            }
        }
        // The private tab gets a composer. Send is enabled only for non-blank text and clears the
        // field afterwards, and rememberSaveable keeps the draft across activity recreation. Every
        // other tab gets a delete-all button that opens the confirmation.
        if (current == MessageType.PRIVATE) Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            var text by rememberSaveable { mutableStateOf("") }
            TextField(text, { text = it }, Modifier.weight(1f), placeholder = Slots.messagePlaceholder)
            IconButton({ mailManager.send(text); text = "" }, Modifier.described(stringResource(R.string.text_send)), text.isNotBlank(),
                content = Slots.sendIcon)
        } else TextButton(confirm, Modifier.align(Alignment.End)) {
            MessageSlots.deleteAllIcon()
            Text(stringResource(R.string.text_delete_all))
        }
    }
    // ToggleConfirm flips showDialogs, so confirm both opens and closes the dialog. Confirming
    // deletes all messages of the current type and then toggles the dialog closed.
    if (state.showDialogs) AlertDialog(
        onDismissRequest = confirm,
        confirmButton = { TextButton({ mailManager.deleteAll(current); confirm() }, content = Slots.dialogConfirm) },
        dismissButton = { TextButton(confirm, content = Slots.dialogDismiss) },
        icon = Slots.dialogIcon,
        title = Slots.dialogTitle,
        text = Slots.dialogText
    )
}

/** One message, on the right when it is the user's own. */
@Composable
fun MessageBubble(message: Dialog, modifier: Modifier) {
    // The user's own messages sit on the right on primaryContainer; others sit on the left on
    // surfaceVariant. Each bubble is at most 300dp wide.
    val colors = MaterialTheme.colorScheme
    Box(modifier.fillMaxWidth().padding(horizontal = 8.dp), contentAlignment = if (message.isMine) Alignment.CenterEnd else Alignment.CenterStart) {
        Column(
            Modifier.widthIn(max = 300.dp)
                .background(if (message.isMine) colors.primaryContainer else colors.surfaceVariant, RoundedCornerShape(12.dp))
                .padding(8.dp)
        ) {
            Text(message.text)
            // The date sits under the text, aligned to the bubble's end, in the small label style.
            Text(message.date, Modifier.align(Alignment.End), style = MaterialTheme.typography.labelSmall)
        }
    }
}
