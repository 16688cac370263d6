/*
 * Builds the calendar screen state. One load fetches trending and random anime at the same time
 * and attaches a paged feed of topic updates. It publishes Loading, then Success or Error, through
 * the base class's emit.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.models.data.Topic
import org.cyvolor.shikiapp.models.ui.AnimeCalendar
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.models.ui.mappers.toAnimeContent
import org.cyvolor.shikiapp.network.client.GraphQL
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.paging.CommonPaging
import org.cyvolor.shikiapp.network.response.Response

class CalendarViewModel : BaseViewModel<AnimeCalendar, Unit, Unit>() {

    override fun initState() {}

    override fun onEvent(event: Unit) {}

    override fun loadData() {
        viewModelScope.launch {
            // Already loaded data is kept until an explicit reload
            if (response.value is Response.Success) return@launch
            emit(Response.Loading)
            try {
                // Running both async calls in this scope means a failure in either one cancels the
                // other and is rethrown into the surrounding try, so the screen gets a single
                // Error.
                coroutineScope {
                    val trending = async { GraphQL.getTrending() }
                    val random = async { GraphQL.getRandom() }
                    // This only builds a cold paging flow without waiting for it, so topic request
                    // failures show up when the UI collects it, not in the catch below.
                    val topics = getTopicsUpdates()
                    emit(
                        Response.Success(
                            AnimeCalendar(
                                trending.await(),
                                random.await(),
                                topics
                            )
                        )
                    )
                }
            } catch (e: Throwable) {
                emit(Response.Error(e))
            }
        }
    }

    fun reload() {
        viewModelScope.launch {
            // Replacing any Success value with Loading lets loadData pass its early-return check
            // and fetch again.
            emit(Response.Loading)
            loadData()
        }
    }

    fun refresh() = reload()

    /**
     * Pages are keyed by Topic::id, passing the page number with the requested load size.
     */
    private fun getTopicsUpdates(): Flow<PagingData<Content>> {
        // cachedIn shares loaded pages with every collector for the life of the view model.
        // retryWhen re-collects after an error while the zero-based attempt is at most 3, which
        // allows up to four retries.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                CommonPaging(Topic::id) { page, params ->
                    Network.topics.getTopicsUpdates(
                        page, params.loadSize
                    )
                }
            }
        ).flow.map {
            it.toAnimeContent()
        }.cachedIn(viewModelScope).retryWhen { _, attempt -> attempt <= 3 }
    }
}
