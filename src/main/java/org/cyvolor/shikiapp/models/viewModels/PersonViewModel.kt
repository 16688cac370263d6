/*
 * Loads one person's detail page and keeps its UI toggles in PersonState. loadData fetches the
 * person by the route id and publishes Loading, Success or Error through emit. The person is
 * mapped together with comment data whose parameters come from the person's topic id. onEvent
 * first lets the superclass handle the event, then flips person-specific flags. For a favourite
 * toggle it marks the favourite as loading and asks toggleFavourite to add or remove it.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.PersonState
import org.cyvolor.shikiapp.models.ui.Person
import org.cyvolor.shikiapp.models.ui.mappers.mapper
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.navigation.Screen

class PersonViewModel(saved: SavedStateHandle) :
    ContentDetailViewModel<Person, PersonState>() {

    /**
     * The id is read from the typed Screen.Person route, so this view model only works when
     * created from that destination's SavedStateHandle.
     */
    internal val id: Long =
        saved.toRoute<Screen.Person>().id

    override fun initState(): PersonState = PersonState()

    override fun loadData() {
        viewModelScope.launch {
            // Loading is emitted only while no successful data exists, so a reload keeps the
            // current person on screen instead of replacing it with a loading state.
            if (response.value !is Response.Success) {
                emit(Response.Loading)
            }
            try {
                coroutineScope {
                    // Comment parameters are set from the person's topicId before mapper receives
                    // comments, so the emitted Person is built after that step.
                    Network.content.getPerson(id).let { person ->
                        setCommentParams(person.topicId)
                        emit(Response.Success(mapper(person, comments)))
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable raised by the request, the comment setup or the mapping ends as an
                // Error response.
                emit(Response.Error(e))
            }

        }
    }

    override fun onEvent(event: ContentDetailEvent) {
        // The superclass sees every event first, and events this when does not list fall through
        // to the empty else branch.
        super.onEvent(event)
        when (event) {
            // Each branch inverts a flag, so sending the same event twice restores the original
            // state.
            ContentDetailEvent.ShowComments -> updateState { it.copy(showComments = !it.showComments) }
            ContentDetailEvent.ShowSheet -> updateState {
                it.copy(
                    showSheet = !it.showSheet
                )
            }
            ContentDetailEvent.Media.ShowCharacters -> updateState {
                it.copy(
                    showCharacters = !it.showCharacters
                )
            }
            ContentDetailEvent.Person.ShowWorks -> updateState {
                it.copy(showWorks = !it.showWorks)
            }
            is ContentDetailEvent.Person.ToggleFavourite -> {
                (response.value as? Response.Success<Person>)?.let { response ->
                    response.data.favoured.value?.let { isFavourite ->
                        viewModelScope.launch {
                            // Nothing happens unless the current response is Success and
                            // favoured.value is non-null. Before the request, favoured is replaced
                            // with AsyncData.Loading while the rest of the person data is kept.
                            emit(
                                Response.Success(
                                    response.data.copy(
                                        favoured = AsyncData.Loading
                                    )
                                )
                            )
                        }
                        // remove is the current favourite value, so true removes the favourite and
                        // false adds it.
                        toggleFavourite(
                            id = id.toString(),
                            type = LinkedType.PERSON,
                            remove = isFavourite,
                            favoriteContentType = event.kind
                        )
                    }

                }
            }
            else -> {}
        }
    }
}
