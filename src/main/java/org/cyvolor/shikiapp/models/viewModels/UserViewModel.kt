/*
 * Shows a user's profile. loadData reads user, which also starts new clubs and favourites loads.
 * It maps the three, together with the paged comments, friends and history, into one
 * LoginResponse.Logged. MailManager holds the signed-in user's mail beside it and reads the
 * profile id on each call. Dialog, menu and confirm events change only UserState. The paged helper
 * and the two small mappers here are shared by these flows.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.data.*
import org.cyvolor.shikiapp.models.states.UserState
import org.cyvolor.shikiapp.models.ui.*
import org.cyvolor.shikiapp.models.ui.list.*
import org.cyvolor.shikiapp.models.ui.mappers.mapper
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.paging.CommonPaging
import org.cyvolor.shikiapp.network.response.*
import org.cyvolor.shikiapp.utils.*
import org.cyvolor.shikiapp.utils.enums.*
import org.cyvolor.shikiapp.utils.navigation.Screen
import org.cyvolor.shikiapp.models.data.Comment as CommentData
import org.cyvolor.shikiapp.models.data.User as UserData
import org.cyvolor.shikiapp.models.ui.Comment
import org.cyvolor.shikiapp.models.ui.User

/** A list the site gives by page and limit, mapped, paged and cached in the view model. */
internal fun <T : Any, R : Any> ViewModel.paged(map: (T) -> R, load: suspend (page: Int, limit: Int) -> List<T>): Flow<PagingData<R>> =
    Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) { CommonPaging<T>({ it }) { p, params -> load(p, params.loadSize) } }
        .flow.map { data -> data.map { map(it) } }.cachedIn(viewModelScope)

/**
 * Takes the author's id, nickname and avatar, turns the HTML body into text and formats the date
 * with convertDate(true).
 */
internal fun CommentData.toUi() = Comment(id, user.id, user.nickname, user.avatar, htmlBody.fromHtml(), createdAt.convertDate(true))

/**
 * E.g. russian = null or "" gives name; any other Russian title is kept.
 */
internal fun ContentBasic.title() = russian.orEmpty().ifEmpty { name }

/** A user's profile (Screen.User); ProfileViewModel shows the signed-in user's. */
open class UserViewModel(saved: SavedStateHandle) : BaseViewModel<User, UserState, ContentDetailEvent>() {
    /**
     * Open so a subclass can give its own id; lazy, so the route is read only on first use.
     */
    open val userId: Long by lazy { saved.toRoute<Screen.User>().id }

    /** Reading it starts a new load of the user and with it of [clubs] and [favourites], so each load sees the saved id. */
    val user: Deferred<UserData>
        get() {
            // clubs and favourites are assigned before user returns, so both lateinit fields are
            // set once user has been read. Reading either before that throws.
            clubs = asyncLoad { Network.users.getClubs(userId) }
            favourites = asyncLoad {
                val groups = Network.users.getFavourites(userId)
                // The key is the lowercase item name, with "s" added for MANGA and the items
                // ordered before it; e.g. MANGA looks up "mangas". A missing key gives an empty
                // list.
                FavouriteItem.entries.associateWith { item ->
                    groups[item.name.lowercase() + if (item <= FavouriteItem.MANGA) "s" else ""].orEmpty()
                        .map { BasicContent(it.id.toString(), it.russian.orEmpty().ifEmpty { it.name }, it.image) }
                }
            }
            return asyncLoad { Network.users.getUser(userId) }
        }
    lateinit var clubs: Deferred<List<ClubBasic>>
        private set
    lateinit var favourites: Deferred<Map<FavouriteItem, List<BasicContent>>>
        private set

    /**
     * Built once with the model; each page load reads userId when it runs.
     */
    val comments: Flow<PagingData<Comment>> = paged(CommentData::toUi) { p, l -> Network.users.getComments(userId, p, l) }
    val friends: Flow<PagingData<UserBasic>> = paged({ it }) { p, l -> Network.users.getFriends(userId, p, l) }
    val history: Flow<PagingData<History>> = paged({
        History(it.id, it.target?.title().orEmpty(), it.target?.image?.original.orEmpty(), it.description.fromHtml(), it.createdAt.convertDate(true))
    }) { p, l -> Network.users.getHistory(userId, p, l) }

    /**
     * The id is passed as a lambda, so MailManager reads it on each call and not when it is built.
     */
    val mailManager = MailManager(viewModelScope) { userId }

    override fun initState() = UserState()

    override fun loadData() {
        viewModelScope.launch {
            // Every load, reloads included, shows Loading first.
            emit(Response.Loading)
            try {
                // Reading user here starts new clubs and favourites loads, so the awaits below get
                // this load's values. A failure in any of the three becomes Error.
                val info = user.await()
                emit(LoginResponse.Logged(info.mapper(clubs.await(), comments, friends, history, favourites.await())))
            } catch (e: Exception) {
                emit(Response.Error(e))
            }
        }
    }

    override fun onEvent(event: ContentDetailEvent) {
        when (event) {
            // The same dialog again closes it
            is ContentDetailEvent.User.ToggleDialog -> updateState { s -> s.copy(dialogState = event.dialog.takeIf { it != s.dialogState }) }
            is ContentDetailEvent.User.PickMenu -> updateState { it.copy(menu = event.menu) }
            ContentDetailEvent.User.ToggleConfirm -> updateState { it.copy(showDialogs = !it.showDialogs) }
        }
    }
}

/**
 * The signed-in user's mail by [MessageType]; on another user's profile the private page is the
 * conversation with them. [send] writes to the user whose profile it is. A failed call changes nothing.
 */
class MailManager(private val scope: CoroutineScope, private val profileId: () -> Long) {
    /**
     * Empty until getUnreadMessages runs; after that every MessageType has a count.
     */
    private val _unread = MutableStateFlow(emptyMap<MessageType, Int>())
    val unread: StateFlow<Map<MessageType, Int>> = _unread
    private val _messages = MutableStateFlow(emptyMap<MessageType, List<Dialog>>())
    val messages: StateFlow<Map<MessageType, List<Dialog>>> = _messages

    suspend fun getUnreadMessages() {
        val counts = Network.users.getUnread(preferences.userId)
        // PRIVATE reads the "messages" count, other types their lowercase name; a missing key
        // counts as 0.
        _unread.value = MessageType.entries.associateWith { counts[if (it == MessageType.PRIVATE) "messages" else it.name.lowercase()] ?: 0 }
    }

    private suspend fun load(type: MessageType) {
        val (me, peer) = preferences.userId to profileId()
        // Only the first 100 messages of page 1 are fetched. A private message stays if the
        // profile is the signed-in user or is its sender or receiver, so on one's own profile
        // every private message stays.
        val list = Network.users.getMessages(me, type, 1, 100).filter { type != MessageType.PRIVATE || peer in setOf(me, it.from.id, it.to.id) }
        // Replaces this type's list and leaves the others. The last Dialog field is true for
        // messages the signed-in user sent.
        _messages.update { it + (type to list.map { m -> Dialog(m.id, m.htmlBody.fromHtml(), m.createdAt.convertDate(true), m.from.id == me) }) }
    }

    private fun launch(block: suspend () -> Unit) {
        // Runs on the scope it was given, the view model's here, so pending calls end with it.
        scope.launch { runCatching { block() } }
    }

    /** Loads the page of [type], newest first. */
    fun onPickTab(type: MessageType) = launch { load(type) }

    fun send(text: String) = launch {
        // The reload runs only after a successful send; a failure ends the block before load.
        Network.users.send(preferences.userId, profileId(), text)
        load(MessageType.PRIVATE)
    }

    /** Deletes all news or all notifications. */
    fun deleteAll(type: MessageType) = launch {
        Network.users.deleteAll(type)
        // The list reloads before the counts; a failed delete skips both.
        load(type)
        getUnreadMessages()
    }
}
