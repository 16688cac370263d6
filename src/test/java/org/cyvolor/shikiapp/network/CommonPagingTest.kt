/*
 * Checks that CommonPaging asks for pages by number, using each request's load size, and drops
 * items already returned when the feed shifts between loads.
 */
package org.cyvolor.shikiapp.network

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.runBlocking
import org.cyvolor.shikiapp.network.paging.CommonPaging
import org.junit.Assert.assertEquals
import org.junit.Test

class CommonPagingTest {
    @Test
    fun pagesFollowTheFirstLoadAndRepeatsAreDropped() = runBlocking {
        val asked = mutableListOf<Pair<Int, Int>>()
        // The feed moved on by two items between the loads
        var shift = 0
        val paging = CommonPaging<Int>({ it }) { page, params ->
            asked += page to params.loadSize
            (((page - 1) * params.loadSize - shift) until page * params.loadSize - shift).toList().also { shift = 2 }
        }
        val first = paging.load(LoadParams.Refresh(null, 30, false)) as LoadResult.Page
        assertEquals((0 until 30).toList(), first.data)
        val next = paging.load(LoadParams.Append(first.nextKey!!, 10, false)) as LoadResult.Page
        // The refresh asks for page 1 of 30 and gets 0..29. After that the shift is 2, so page 4
        // of 10 yields 28..37; the repeated 28 and 29 are dropped, leaving 30..37.
        assertEquals(listOf(1 to 30, 4 to 10), asked)
        assertEquals((30 until 38).toList(), next.data)
    }
}
