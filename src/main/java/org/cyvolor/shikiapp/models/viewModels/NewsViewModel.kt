/*
 * Exposes a paged stream of news list items. The Pager calls its factory for a new CommonPaging
 * source, keyed by topic id, which requests params.loadSize topics per page via
 * Network.topics.getNews. Each page is mapped to UI items and cached in the view model scope, so
 * collectors share the loaded pages.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import org.cyvolor.shikiapp.models.ui.list.News
import org.cyvolor.shikiapp.models.ui.mappers.mapper
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.paging.CommonPaging
import java.io.IOException
import org.cyvolor.shikiapp.models.data.News as NewsData

class NewsViewModel : ViewModel() {

    val newsList: Flow<PagingData<News>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = {
            CommonPaging<NewsData>(
                { it.id },
                { page, params -> Network.topics.getNews(page, params.loadSize) }
            )
        }
    ).flow
        .map { data ->
            // Converts each loaded topic into its list item form
            data.map { it.mapper() }
        }
        .cachedIn(viewModelScope)
        .retryWhen { cause, _ -> cause is IOException }
}
