/*
 * Loads one club and exposes its page plus one extra paged section chosen in the state. loadData
 * emits Loading, then either Success with the club's paged members, images, clubs and comments, or
 * Error. content follows the state's menu while showContent holds. onEvent toggles panels and
 * starts join or leave calls. Their results go out through joinChannel, and the state's membership
 * is updated on success.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.PagingData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.events.ClubEvent
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.models.states.ClubState
import org.cyvolor.shikiapp.models.states.showContent
import org.cyvolor.shikiapp.models.ui.Club
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.utils.fromHtml
import org.cyvolor.shikiapp.utils.navigation.Screen

/** A club (Screen.Club): its page, the content of the picked [ClubState.menu] and join/leave. */
class ClubViewModel(saved: SavedStateHandle) : BaseViewModel<Club, ClubState, ClubEvent>() {
    /**
     * The club id is read once from the navigation route.
     */
    private val id = saved.toRoute<Screen.Club>().id

    /** The content section last picked; it stays while its panel closes. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val content: Flow<PagingData<BasicContent>> = state.map { s -> s.menu.takeIf { s.showContent } }
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { menu ->
            paged({ BasicContent(it.id.toString(), it.title(), it.image.original) }) { p, l -> Network.clubs.getContent(id, menu, p, l) }
        }

    /**
     * Buffered, so a result sent before the screen collects is kept. receiveAsFlow hands each
     * result to one collector only.
     */
    private val joins = Channel<Result<Boolean>>(Channel.BUFFERED)
    /** Each join or leave: success holds whether the user is a member now. */
    val joinChannel: Flow<Result<Boolean>> = joins.receiveAsFlow()

    override fun initState() = ClubState()

    /**
     * Membership is set before Success is emitted, so the state is already right when the page
     * appears.
     */
    override fun loadData() {
        viewModelScope.launch {
            emit(Response.Loading)
            try {
                val club = Network.clubs.getClub(id)
                // The club counts as joined when the user has any role in it.
                updateState { it.copy(isMember = club.userRole != null) }
                // Every section is paged by the club's id. With no topicId, every comments page is
                // empty.
                emit(Response.Success(Club(
                    name = club.name,
                    image = club.logo.original.orEmpty(),
                    description = club.descriptionHtml.fromHtml(),
                    members = paged({ it }) { p, l -> Network.clubs.getMembers(id, p, l) },
                    images = paged({ it }) { p, l -> Network.clubs.getImages(id, p, l) },
                    clubs = paged({ BasicContent(it.id.toString(), it.name, it.logo.original.orEmpty()) }) { p, l -> Network.clubs.getClubs(id, p, l) },
                    comments = paged(Comment::toUi) { p, l -> club.topicId?.let { Network.comments.getComments(it, p, l) }.orEmpty() },
                )))
            } catch (e: Exception) {
                // Any failure of the club call ends as Error, and the section flows are built only
                // after that call succeeds.
                emit(Response.Error(e))
            }
        }
    }

    override fun onEvent(event: ClubEvent) {
        when (event) {
            // Each of these events flips its own flag.
            ClubEvent.ShowComments -> updateState { it.copy(showComments = !it.showComments) }
            ClubEvent.ShowBottomSheet -> updateState { it.copy(showBottomSheet = !it.showBottomSheet) }
            // ShowClubs also closes the bottom sheet.
            ClubEvent.ShowClubs -> updateState { it.copy(showClubs = !it.showClubs, showBottomSheet = false) }
            is ClubEvent.PickItem -> updateState { it.copy(menu = event.item) }
            is ClubEvent.ShowFullImage -> updateState { it.copy(image = event.url) }
            // One path serves both events.
            ClubEvent.JoinClub, ClubEvent.LeaveClub -> viewModelScope.launch {
                val join = event == ClubEvent.JoinClub
                // On success the result holds the new membership. On failure the state stays as it
                // was, but the failure is still sent.
                val result = runCatching { Network.clubs.join(id, join) }.map { join }
                result.onSuccess { updateState { it.copy(isMember = join, showBottomSheet = false) } }
                // Sent after the state update, so a collector already sees the new membership.
                joins.send(result)
            }
        }
    }
}
