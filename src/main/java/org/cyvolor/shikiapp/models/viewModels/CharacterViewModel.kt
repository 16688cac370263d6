/*
 * Loads and shows one character's detail screen. The REST details, GraphQL image data and GraphQL
 * topic are fetched at the same time. The topic's id sets the comment parameters before the data
 * is mapped into a UI Character. Results are published as Loading, Success or Error through emit.
 * Events flip visibility flags in the state, and a favourite toggle shows a Loading marker while
 * toggleFavourite runs.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.CharacterState
import org.cyvolor.shikiapp.models.ui.Character
import org.cyvolor.shikiapp.models.ui.mappers.CharacterMapper
import org.cyvolor.shikiapp.network.client.GraphQL
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.navigation.Screen

class CharacterViewModel(saved: SavedStateHandle) : ContentDetailViewModel<Character, CharacterState>() {
    override fun initState(): CharacterState = CharacterState()

    /**
     * The character id is read from the typed navigation route kept in the saved state.
     */
    val id = saved
        .toRoute<Screen.Character>().id

    override fun loadData() {
        viewModelScope.launch {
            // Loading is emitted only when no success is held yet, so a reload keeps the current
            // content on screen.
            if (response.value !is Response.Success)
                emit(Response.Loading)

            try {
                // Inside coroutineScope, a failure in any async request cancels the others and is
                // rethrown to the catch below.
                coroutineScope {

                    val deferredCharacter = async { Network.content.getCharacter(id) }
                    val deferredCharacterImage = async { GraphQL.getCharacter(id) }
                    val deferredCharacterTopic = async { GraphQL.getCharacterTopic(id) }

                    // The topic is awaited first so setCommentParams runs before the mapper reads
                    // comments.
                    val topic = deferredCharacterTopic.await().topic
                    setCommentParams(topic?.id?.toLong())

                    val dtoCharacter = deferredCharacter.await()
                    val dtoImage = deferredCharacterImage.await()
                    val character = CharacterMapper.create(dtoCharacter, dtoImage, comments)

                    emit(Response.Success(character))
                }
            } catch (e: Throwable) {
                // Any failure from the requests or the mapping ends as Response.Error.
                emit(Response.Error(e))
            }
        }
    }

    override fun onEvent(event: ContentDetailEvent) {
        // The base class handles shared events first.
        super.onEvent(event)
        when (event) {
            ContentDetailEvent.ShowSheet -> updateState { it.copy(showSheet = !it.showSheet) }
            ContentDetailEvent.ShowComments -> updateState { it.copy(showComments = !it.showComments) }
            ContentDetailEvent.Media.ShowRelated -> updateState { it.copy(showRelated = !it.showRelated) }

            is ContentDetailEvent.Character -> {
                when (event) {
                    ContentDetailEvent.Character.ShowSeyu -> updateState { it.copy(showSeyu = !it.showSeyu) }

                    is ContentDetailEvent.Character.ToggleFavourite -> {
                        (response.value as? Response.Success)
                            ?.let { res ->
                                res.data.let { data ->
                                    val favoured = data.favoured.value ?: return
                                    // The current favoured value is kept for toggleFavourite,
                                    // while the shown copy switches to Loading; a null value ends
                                    // the handler early.
                                    val character = data.copy(favoured = AsyncData.Loading)
                                    viewModelScope.launch {
                                        emit(Response.Success(character))
                                    }
                                    toggleFavourite(id, LinkedType.CHARACTER, favoured)
                            } }
                    }
                }
            }
        }
    }
}
