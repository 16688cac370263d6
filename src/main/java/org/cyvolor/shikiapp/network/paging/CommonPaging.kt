package org.cyvolor.shikiapp.network.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CancellationException

/**
 * Pages a list the site gives by page and limit. The key is the offset of the next item, so the
 * first load (three pages by default) and the later ones fit together; [load] gets the page
 * number that starts at or before it. Items whose [key] was already shown are dropped, since a
 * feed that moves on while it is read repeats them.
 */
class CommonPaging<T : Any>(
    private val key: (T) -> Any,
    private val load: suspend (Int, PagingSource.LoadParams<Int>) -> List<T>,
) : PagingSource<Int, T>() {
    /**
     * Keys of every item this source has returned. Only a new source starts empty, and a refresh
     * builds one since getRefreshKey gives null.
     */
    private val seen = HashSet<Any>()

    /**
     * Null makes a refresh start again from the first page, not near the last position seen.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> = try {
        // The offset becomes a page number. Key null gives page 1; key 60 with pages of 20 gives
        // page 4, which starts at item 60.
        val page = (params.key ?: 0) / params.loadSize + 1
        // The params go along so the loader can read loadSize as its limit.
        val list = load(page, params)
        // nextKey counts the whole list, not the filtered one, so a page of repeats still moves
        // on, as an empty page with a next key.
        LoadResult.Page(
            data = list.filter { seen.add(key(it)) },
            prevKey = null,
            // A short page is the last one
            nextKey = ((page - 1) * params.loadSize + list.size).takeIf { list.size == params.loadSize }
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing an error.
        throw e
    } catch (e: Exception) {
        // Any other failure becomes an error state that retry can recover from.
        LoadResult.Error(e)
    }
}
