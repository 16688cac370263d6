/*
 * Loads one news topic by the id taken from its navigation route and keeps its detail-screen UI
 * state. loadData fetches the topic while comment parameters are set for the same id, then maps
 * the topic together with the comments. It pushes Loading, Success or Error through the inherited
 * emit, and onEvent flips the comments and image-viewer flags in the state.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.NewsDetailState
import org.cyvolor.shikiapp.models.ui.NewsDetail
import org.cyvolor.shikiapp.models.ui.mappers.mapper
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.utils.navigation.Screen

class NewsDetailViewModel(
    saved: SavedStateHandle
) : ContentDetailViewModel<NewsDetail, NewsDetailState>() {

    private val newsId = saved.toRoute<Screen.NewsDetail>().id

    override fun initState() = NewsDetailState()

    override fun loadData() {
        viewModelScope.launch {
            // Loading is shown only when nothing has loaded yet, so a reload keeps the current
            // content on screen until new data or an error arrives.
            if (response.value !is Response.Success) emit(Response.Loading)

            try {
                // Inside coroutineScope, a failure of the async fetch surfaces here, so the catch
                // below turns it into an Error response.
                coroutineScope {
                    val topicDef = async { Network.topics.getTopic(newsId) }
                    setCommentParams(newsId)

                    val detail = topicDef.await().mapper(comments)
                    emit(Response.Success(detail))
                }
            } catch (e: Throwable) {
                emit(Response.Error(e))
            }
        }
    }

    override fun onEvent(event: ContentDetailEvent) {
        when (event) {
            ContentDetailEvent.ShowComments -> {
                updateState { it.copy(showComments = !it.showComments) }
            }

            is ContentDetailEvent.Media.ShowImage -> {
                // Opening or closing the viewer also moves it to the tapped image index.
                updateState {
                    it.copy(
                        showImage = !it.showImage,
                        imageIndex = event.index
                    )
                }
            }

            is ContentDetailEvent.Media.SetImage -> {
                updateState {
                    it.copy(
                        imageIndex = event.index
                    )
                }
            }
        }
    }
}
