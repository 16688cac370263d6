/*
 * Drives the catalogue: a tab state and one filter shared by every tab. Each list is a pager that
 * is rebuilt whenever the filter changes. Title tabs query the REST catalogue, characters and
 * people use its search, and users use GraphQL. Switching tabs or filters only updates the two
 * state flows, and the lists follow on their own.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.*
import androidx.navigation.toRoute
import androidx.paging.*
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.*
import org.cyvolor.shikiapp.models.states.CatalogState
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.models.ui.mappers.toBasicContent
import org.cyvolor.shikiapp.models.ui.mappers.toContent
import org.cyvolor.shikiapp.network.client.GraphQL
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.paging.CommonPaging
import org.cyvolor.shikiapp.utils.enums.*
import org.cyvolor.shikiapp.utils.navigation.Screen

/** The catalogue's filters; [order] is the site's order value, [publisher] its publisher ids. */
data class CatalogFilter(
    val search: String = "",
    val order: String = "ranked",
    val kind: Kind? = null,
    val status: Status? = null,
    val publisher: String? = null,
)

@OptIn(ExperimentalCoroutinesApi::class)
class CatalogViewModel(saved: SavedStateHandle) : ViewModel() {
    /**
     * The route's kind opens its own tab when its ordinal is below 3; otherwise, or with no kind,
     * the first tab opens.
     */
    val args = saved.toRoute<Screen.Catalog>()
    // The titles' tabs come first, in LinkedType's order
    val state = MutableStateFlow(CatalogState(CatalogItem.entries[args.kind?.ordinal?.takeIf { it < 3 } ?: 0]))
    /**
     * Publisher ids from the route seed the filter.
     */
    val filter = MutableStateFlow(CatalogFilter(publisher = args.publisherIds))

    /**
     * Clearing the kind on a tab change also restarts every list, since all of them follow filter.
     */
    fun pick(item: CatalogItem) {
        state.update { it.copy(menu = item) }
        filter.update { it.copy(kind = null) }
    }

    /**
     * Each update rebuilds every list from its first page.
     */
    fun setFilter(update: CatalogFilter.() -> CatalogFilter) = filter.update(update)

    /**
     * flatMapLatest drops the previous pager when the filter changes, and cachedIn keeps loaded
     * pages in viewModelScope across collectors. Pages hold 20 items, without placeholders.
     */
    private fun <T : Any> paged(key: (T) -> Any, load: suspend (CatalogFilter, Int, Int) -> List<T>) =
        filter.flatMapLatest { f ->
            Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
                CommonPaging(key) { page, params -> load(f, page, params.loadSize) }
            }.flow
        }.cachedIn(viewModelScope)

    /**
     * Kind and status are sent as lower-case enum names, or null when unset. The publisher is sent
     * only for manga and ranobe.
     */
    val titles: Map<CatalogItem, Flow<PagingData<Content>>> =
        listOf(CatalogItem.ANIME to "animes", CatalogItem.MANGA to "mangas", CatalogItem.RANOBE to "ranobe")
            .associate { (item, path) ->
                item to paged(Content::id) { f, page, limit ->
                    Network.catalog.getTitles(
                        path, page, limit, "search" to f.search, "order" to f.order,
                        "kind" to f.kind?.name?.lowercase(), "status" to f.status?.name?.lowercase(),
                        "publisher" to f.publisher.takeIf { item != CatalogItem.ANIME }
                    ).map(::toContent)
                }
            }

    /**
     * Users are paged through GraphQL. Characters and people come from the one-shot search, which
     * fills only page 1.
     */
    val basics: Map<CatalogItem, Flow<PagingData<BasicContent>>> = mapOf(
        CatalogItem.CHARACTERS to search("characters"),
        CatalogItem.PEOPLE to search("people"),
        CatalogItem.USERS to paged(BasicContent::id) { f, page, limit ->
            GraphQL.getUsers(f.search, page, limit).map { it.toContent() }
        },
    )

    // The searches answer in one list
    private fun search(path: String) = paged(BasicContent::id) { f, page, _ ->
        if (page > 1) emptyList() else Network.catalog.search(path, f.search).map { it.toBasicContent() }
    }
}
