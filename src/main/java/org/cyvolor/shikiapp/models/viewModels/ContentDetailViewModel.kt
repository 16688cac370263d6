/*
 * Base for detail view models: it pages the comments of whichever topic a subclass sets, turns
 * OpenLink into a one-shot signal on openLink, and flips the favourite mark on the loaded item. A
 * subclass loads its item into response, then calls setCommentParams with the item's topic id. It
 * passes favourite events to toggleFavourite, which rewrites the current Success value through
 * emit.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.ui.Anime
import org.cyvolor.shikiapp.models.ui.Character
import org.cyvolor.shikiapp.models.ui.Comment
import org.cyvolor.shikiapp.models.ui.Manga
import org.cyvolor.shikiapp.models.ui.Person
import org.cyvolor.shikiapp.models.ui.mappers.mapper
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.paging.CommonPaging
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.utils.enums.LinkedType

/** A detail page: its topic's comments, "open in browser" and the favourite toggle. */
abstract class ContentDetailViewModel<D, S> : BaseViewModel<D, S, ContentDetailEvent>() {
    /**
     * Null until a subclass gives a topic; while null, comments holds one empty page and makes no
     * request.
     */
    private val topicId = MutableStateFlow<Long?>(null)

    /** One flow for the model's life; it pages the topic last given to [setCommentParams]. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val comments: Flow<PagingData<Comment>> = topicId.flatMapLatest { id ->
        if (id == null) flowOf(PagingData.empty())
        else Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            // Each load asks for this topic's comments with the pager's page and load size.
            // flatMapLatest drops the old pager when the id changes, so pages of two topics never
            // mix.
            CommonPaging({ it.id }) { page, params -> Network.comments.getComments(id, page, params.loadSize) }
        }.flow.map { page -> page.map { it.mapper() } }
    }.cachedIn(viewModelScope)

    /**
     * There is no replay, so a signal sent while nobody collects is not kept. The one free slot
     * lets tryEmit return at once while a collector is busy.
     */
    private val _openLink = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val openLink: SharedFlow<Unit> = _openLink

    fun setCommentParams(topicId: Long?) {
        this.topicId.value = topicId
    }

    override fun onEvent(event: ContentDetailEvent) {
        // Only OpenLink is handled here; subclasses call super and handle the rest.
        if (event == ContentDetailEvent.OpenLink) _openLink.tryEmit(Unit)
    }

    /** Adds the favourite (takes it away when [remove]) and puts the new state, or on failure the old one, into the page. */
    protected fun toggleFavourite(id: String, type: LinkedType, remove: Boolean, favoriteContentType: String = "") {
        // The result is the state after the call. On success toggle returns !remove; on any
        // exception the old state is kept, which equals remove. E.g. remove = false and a failing
        // POST gives Success(false).
        viewModelScope.launch {
            val favoured = AsyncData.Success(
                try { Network.favourites.toggle(type, id, remove, favoriteContentType) } catch (e: Exception) { remove }
            )
            // The page is read only after the network call, so newer data emitted meanwhile is
            // kept. If the page is no longer a Success, the result is dropped.
            val data = (response.value as? Response.Success)?.data ?: return@launch
            // Only these four item types have a favoured field; any other D goes back unchanged.
            // The cast holds because copy keeps the type.
            @Suppress("UNCHECKED_CAST")
            emit(Response.Success(when (data) {
                is Anime -> data.copy(favoured = favoured)
                is Manga -> data.copy(favoured = favoured)
                is Character -> data.copy(favoured = favoured)
                is Person -> data.copy(favoured = favoured)
                else -> data
            } as D))
        }
    }
}
