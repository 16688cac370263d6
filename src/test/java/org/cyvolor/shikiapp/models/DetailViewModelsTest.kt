/*
 * Signs in on StandIn.server before each test, then checks four things: detail, calendar and news
 * view models load their data, and they turn a 500 reply into an error state; MangaMapper filters
 * links and falls back on titles; and a second favourite toggle is ignored while the first is
 * still pending. Helpers pump Robolectric's main looper until a condition holds. They keep a
 * collector on a view model's response while waiting, and read the first item of a paging flow.
 */
package org.cyvolor.shikiapp.models

import android.os.Looper.getMainLooper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.generated.MangaMainQuery.Data.Manga.ExternalLink
import org.cyvolor.shikiapp.generated.type.ExternalLinkKindEnum.*
import org.cyvolor.shikiapp.models.ui.mappers.MangaMapper
import org.cyvolor.shikiapp.models.viewModels.*
import org.cyvolor.shikiapp.network.client.*
import org.cyvolor.shikiapp.network.response.*
import org.cyvolor.shikiapp.*
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.utils.enums.*
import org.junit.Before
import org.junit.Test
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailViewModelsTest {
    @Before
    fun start() {
        StandIn.server.reset()
        signIn()
    }

    /**
     * Tries the check up to 1000 times, idling the main looper and sleeping 9 ms between tries, so
     * the test fails after roughly 9 s.
     */
    private fun until(check: () -> Boolean) {
        repeat(1000) { if (check()) return; shadowOf(getMainLooper()).idle(); Thread.sleep(9) }
        fail()
    }

    /**
     * The cast throws when the response is still Loading or is an error, which fails the test at
     * that point.
     */
    private val <D> BaseViewModel<D, *, *>.data get() = (response.value as Response.Success).data

    private fun <D> BaseViewModel<D, *, *>.loaded(): D {
        // The collector lives in viewModelScope, so it stays subscribed as long as the view model
        // does.
        viewModelScope.launch { response.collect {} }
        until { response.value !is Response.Loading }
        return data
    }

    private fun <T : Any> Flow<PagingData<T>>.first(): T {
        // This presenter ignores change events and only holds the loaded items so they can be read
        // by index.
        val list = object : PagingDataPresenter<T>() { override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {} }
        MainScope().launch { collectLatest { list.collectFrom(it) } }
        until { list.size > 0 }
        // Also waits until appending reports the end of pagination, so no page load is still
        // running when the test goes on.
        return list[0]!!.also { until { list.loadStateFlow.value?.append?.endOfPaginationReached == true } }
    }

    private fun id(id: Any) = SavedStateHandle(mapOf("id" to id))

    @Test
    fun modelsLoadFromTheirRoutes() {
        val anime = AnimeViewModel(id("1")).loaded()
        assertEquals(listOf("1", "2"), anime.charactersMain.map { it.id })
        assertEquals(Kind.MOVIE, anime.chronology.first { it.id == "5" }.kind)
        assertEquals(3L, anime.comments.first().id)
        assertEquals("11", CharacterViewModel(id("1")).loaded().seyu[0].id)
        assertEquals("seyu", PersonViewModel(id(11L)).loaded().kind)
        assertEquals(2, NewsDetailViewModel(id(201L)).loaded().images.size)
        assertTrue(CalendarViewModel().loaded().trending.isNotEmpty())
        assertEquals(201L, NewsViewModel().newsList.first().id)
        // Makes an uncaught exception on this thread throw again, so a crash on the error path
        // fails this test; the handler is cleared at the end.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        LocalServer { it.reply(500) }.use {
            // Requests made while this property is set go to the local server, which answers 500
            // to everything; the property is set back to StandIn.url before that server closes.
            System.setProperty("app.server", it.url)
            for (model in listOf(CalendarViewModel(), NewsDetailViewModel(id(201L)))) {
                model.viewModelScope.launch { model.response.collect {} }
                until { model.response.value is Response.Error }
            }
            System.setProperty("app.server", StandIn.url)
        }
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun mangaMapperFiltersAndFallbacks() = runBlocking {
        // An empty Russian title and two links, one of a kind the mapper drops, exercise the title
        // fallback and the link filter.
        val main = GraphQL.getMangaMain("23390").copy(russian = "", externalLinks = listOf(ExternalLink(wikipedia, "w"), ExternalLink(ranobelib, "r")))
        val manga = MangaMapper.create(main, GraphQL.getMangaExtra("23390"), Network.manga.getFranchise("23390"), emptyList(), emptyFlow(), false)
        assertEquals("Shingeki no Kyojin", manga.title)
        assertEquals(listOf("40882"), manga.charactersMain.map { it.id })
        assertEquals(listOf("Википедия"), manga.links.map { it.title })
        assertEquals(listOf(RelationKind.SIDE_STORY), manga.franchiseList.keys.toList())
    }

    @Test
    fun favouriteIgnoredWhileLoadingRoundTrip() {
        val model = MangaViewModel(id("25"))
        val toggle = ContentDetailEvent.Media.Manga.ToggleFavourite(Kind.MANGA)
        // Each pass starts from the opposite state and toggles twice while the first request is
        // Loading; the second toggle must be ignored, so the value ends at now instead of flipping
        // back.
        for (now in listOf(true, false)) {
            assertEquals(!now, model.loaded().favoured.value)
            model.onEvent(toggle)
            assertEquals(AsyncData.Loading, model.data.favoured)
            model.onEvent(toggle)
            until { model.data.favoured == AsyncData.Success(now) }
            assertEquals(now, "1:Manga:25:" in StandIn.server.favourites)
        }
    }
}
