/*
 * Loads one manga's detail page by running six requests at once and joining them with MangaMapper
 * into a single Success. The topic answer also goes to setCommentParams, so the comments flow
 * handed to the mapper pages that topic. onEvent flips MangaState flags for the page's panels.
 * Rate changes and favourite toggles first put Loading into the shown item; loadData or
 * toggleFavourite then replaces it.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.events.ContentDetailEvent.Media
import org.cyvolor.shikiapp.models.states.MangaState
import org.cyvolor.shikiapp.models.ui.Manga
import org.cyvolor.shikiapp.models.ui.mappers.MangaMapper
import org.cyvolor.shikiapp.network.client.GraphQL
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.utils.navigation.Screen

/** Detail screen for one manga or ranobe, with the id taken from the Screen.Manga route; as AnimeViewModel. */
class MangaViewModel(saved: SavedStateHandle) : ContentDetailViewModel<Manga, MangaState>() {

    override fun initState() = MangaState()
    /**
     * Read from the navigation route once, when the model is built.
     */
    private val mangaId = saved.toRoute<Screen.Manga>().id

    override fun loadData() {
        viewModelScope.launch {
            // A reload keeps the shown page instead of flashing the loading screen. Loading is
            // emitted only on a first load or after an error.
            if (response.value !is Response.Success) emit(Response.Loading)
            try {
                // coroutineScope cancels the other requests when any one fails and rethrows here,
                // so one failed call turns the whole page into Error.
                coroutineScope {
                    val topic = async { GraphQL.getMangaTopic(mangaId) }
                    val main = async { GraphQL.getMangaMain(mangaId) }
                    val extra = async { GraphQL.getMangaExtra(mangaId) }
                    val franchise = async { Network.manga.getFranchise(mangaId) }
                    val similar = async { Network.manga.getSimilar(mangaId) }
                    // The favourite state comes from the REST item; the GraphQL answers give the
                    // rest.
                    val favoured = async { Network.manga.getManga(mangaId).favoured }
                    // Set before Success is emitted, so comments already points at the topic when
                    // the page shows. A missing topic gives null and an empty comment list.
                    setCommentParams(topic.await().topic?.id?.toLong())
                    emit(Response.Success(MangaMapper.create(
                        main.await(), extra.await(), franchise.await(), similar.await(), comments, favoured.await()
                    )))
                }
            } catch (e: Exception) {
                emit(Response.Error(e))
            }
        }
    }

    override fun onEvent(event: ContentDetailEvent) {
        // Called first so OpenLink is signalled; here it falls to the else branch.
        super.onEvent(event)
        when (event) {
            ContentDetailEvent.ShowComments -> updateState { it.copy(showComments = !it.showComments) }
            ContentDetailEvent.ShowSheet -> updateState { it.copy(showSheet = !it.showSheet) }
            Media.ShowAuthors -> updateState { it.copy(showAuthors = !it.showAuthors) }
            Media.ShowCharacters -> updateState { it.copy(showCharacters = !it.showCharacters) }
            Media.ShowRelated -> updateState { it.copy(showRelated = !it.showRelated) }
            Media.ShowSimilar -> updateState { it.copy(showSimilar = !it.showSimilar) }
            Media.ShowStats -> updateState { it.copy(showStats = !it.showStats) }
            // Links and rate open from the sheet, so each flips showSheet too. With the sheet open
            // and links hidden, one tap shows links and closes the sheet.
            Media.ShowLinks -> updateState { it.copy(showLinks = !it.showLinks, showSheet = !it.showSheet) }
            Media.ShowRate -> updateState { it.copy(showRate = !it.showRate, showSheet = !it.showSheet) }

            // The rate shows as loading until the reload brings the new one
            Media.ChangeRate -> {
                // Returns with nothing changed when no manga is loaded.
                val manga = (response.value as? Response.Success)?.data?.copy(userRate = AsyncData.Loading) ?: return
                updateState { it.copy(showRate = !it.showRate, showSheet = !it.showSheet) }
                viewModelScope.launch {
                    // Emitted before loadData. Because the page is now a Success, loadData skips
                    // its Loading step and this item stays on screen until the fresh one arrives.
                    emit(Response.Success(manga))
                    loadData()
                }
            }

            // Ignored while a toggle is in flight (the state is Loading)
            is Media.Manga.ToggleFavourite -> {
                val manga = (response.value as? Response.Success)?.data ?: return
                val favourite = manga.favoured.value ?: return
                // toggleFavourite reads the item back from response after its network call and
                // puts the result in place of this Loading mark.
                viewModelScope.launch { emit(Response.Success(manga.copy(favoured = AsyncData.Loading))) }
                // The current state is passed as remove: true removes the favourite, false adds
                // it.
                toggleFavourite(mangaId, event.kind.linkedType, favourite)
            }

            else -> Unit
        }
    }
}
