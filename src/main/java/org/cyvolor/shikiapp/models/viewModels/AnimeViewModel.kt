/*
 * Loads one anime's detail page and turns screen events into state changes. loadData starts six
 * concurrent requests (three GraphQL queries and three REST calls), sets up comments from the
 * topic id, then emits one mapped Success or an Error. onEvent passes each event to the inherited
 * handler first, then flips visibility flags in AnimeState. Rate and favourite events first mark
 * their field as loading on the current Success, then reload or toggle.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.AnimeState
import org.cyvolor.shikiapp.models.ui.Anime
import org.cyvolor.shikiapp.models.ui.mappers.AnimeMapper
import org.cyvolor.shikiapp.network.client.GraphQL
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.navigation.Screen

class AnimeViewModel(
    saved: SavedStateHandle
) : ContentDetailViewModel<Anime, AnimeState>() {

    override fun initState() = AnimeState()
    /**
     * Read once from the typed Screen.Anime navigation route, so the id stays fixed for this
     * ViewModel's lifetime.
     */
    private val animeId = saved.toRoute<Screen.Anime>().id

    override fun loadData() {
        viewModelScope.launch {
            // Loading is emitted only when no Success exists yet, so a reload such as the one
            // after ChangeRate keeps the current page on screen instead of a spinner.
            if (response.value !is Response.Success) emit(Response.Loading)
            try {
                // Inside coroutineScope, a failure in any async request cancels its siblings and
                // rethrows to the catch below, so a partly loaded anime is never emitted.
                coroutineScope {
                    val topic = async { GraphQL.getAnimeTopic(animeId) }
                    val main = async { GraphQL.getAnimeMain(animeId) }
                    val extra = async { GraphQL.getAnimeExtra(animeId) }
                    val franchise = async { Network.anime.getFranchise(animeId) }
                    val similar = async { Network.anime.getSimilar(animeId) }
                    val favoured = async { Network.anime.getAnime(animeId).favoured }

                    // The topic is awaited before the others because setCommentParams must run
                    // before comments is handed to the mapper; a missing topic yields a null id.
                    val topicId = topic.await().topic?.id?.toLong()
                    setCommentParams(topicId)

                    emit(Response.Success(AnimeMapper.create(
                        anime = main.await(),
                        extra = extra.await(),
                        franchise = franchise.await(),
                        similar = similar.await(),
                        comments = comments,
                        favoured = favoured.await()
                    )))
                }
            } catch (e: Exception) {
                // Errors from any request or from AnimeMapper.create all end up here as one Error
                // response.
                emit(Response.Error(e))
            }
        }
    }

    override fun onEvent(event: ContentDetailEvent) {
        super.onEvent(event)
        when (event) {
            ContentDetailEvent.ShowComments -> {
                updateState { it.copy(showComments = !it.showComments) }
            }

            ContentDetailEvent.ShowSheet -> {
                updateState { it.copy(showSheet = !it.showSheet) }
            }

            ContentDetailEvent.Media.ChangeRate -> {
                // Without a loaded Success there is nothing to update, so the event returns before
                // any state flag is touched.
                val anime = (response.value as? Response.Success)?.data?.copy(
                    userRate = AsyncData.Loading
                ) ?: return

                // The rate dialog and the sheet flip together, so choosing rate from an open sheet
                // closes it.
                updateState { it.copy(showRate = !it.showRate, showSheet = !it.showSheet) }

                viewModelScope.launch {
                    emit(Response.Success(anime))
                    // Because response is now Success, loadData skips Loading, and the userRate
                    // placeholder stays until fresh data replaces it.
                    loadData()
                }
            }

            ContentDetailEvent.Media.ShowAuthors -> {
                updateState { it.copy(showAuthors = !it.showAuthors) }
            }

            ContentDetailEvent.Media.ShowCharacters -> {
                updateState { it.copy(showCharacters = !it.showCharacters) }
            }

            ContentDetailEvent.Media.ShowRelated -> {
                updateState { it.copy(showRelated = !it.showRelated) }
            }

            ContentDetailEvent.Media.ShowSimilar -> {
                updateState { it.copy(showSimilar = !it.showSimilar) }
            }

            ContentDetailEvent.Media.ShowStats -> {
                updateState { it.copy(showStats = !it.showStats) }
            }

            ContentDetailEvent.Media.ShowFansubbers -> {
                updateState { it.copy(showFansubbers = !it.showFansubbers) }
            }

            ContentDetailEvent.Media.ShowFandubbers -> {
                updateState { it.copy(showFandubbers = !it.showFandubbers) }
            }

            ContentDetailEvent.Media.ShowLinks -> {
                // Links, like Rate, flips showSheet along with its own flag.
                updateState { it.copy(showLinks = !it.showLinks, showSheet = !it.showSheet) }
            }

            ContentDetailEvent.Media.ShowRate -> {
                updateState { it.copy(showRate = !it.showRate, showSheet = !it.showSheet) }
            }

            is ContentDetailEvent.Media.ShowImage -> {
                // ShowImage sets the index and flips the viewer, while SetImage below only moves
                // the index within an open viewer.
                updateState { it.copy(imageIndex = event.index, showScreenshot = !it.showScreenshot) }
            }

            is ContentDetailEvent.Media.SetImage -> {
                updateState { it.copy(imageIndex = event.index) }
            }

            ContentDetailEvent.Media.Anime.ShowScreenshots -> {
                updateState { it.copy(showScreenshots = !it.showScreenshots) }
            }

            ContentDetailEvent.Media.Anime.ShowVideo -> {
                updateState { it.copy(showVideo = !it.showVideo) }
            }

            is ContentDetailEvent.Media.Anime.ToggleFavourite -> {
                val loaded = response.value as? Response.Success ?: return
                // A null value means a favourite change is still loading, so repeated taps are
                // ignored until it settles.
                val favourite = loaded.data.favoured.value ?: return
                val anime = loaded.data.copy(favoured = AsyncData.Loading)

                viewModelScope.launch {
                    emit(Response.Success(anime))
                }

                // The current favoured value is passed as remove, so true removes the favourite
                // and false adds it.
                toggleFavourite(id = animeId, type = LinkedType.ANIME, remove = favourite)
            }

            else -> Unit
        }
    }
}
