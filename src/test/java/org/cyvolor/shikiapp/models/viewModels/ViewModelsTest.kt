package org.cyvolor.shikiapp.models.viewModels

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.LocalServer
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.events.ClubEvent
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.models.states.NewRateState
import org.cyvolor.shikiapp.models.states.SortingState
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.network.response.LoginResponse
import org.cyvolor.shikiapp.network.response.RatesResponse
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.reply
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.stub.TEST_USER
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.MessageType
import org.cyvolor.shikiapp.utils.enums.OrderDirection
import org.cyvolor.shikiapp.utils.enums.OrderRates
import org.cyvolor.shikiapp.utils.enums.WatchStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val server = StandIn.server

    @Before
    fun reset() {
        server.reset()
        preferences.saveToken(Token.empty)
        preferences.userId = 0
    }

    /** Collects the flow on the main looper until [done] holds (or 20 s pass) and gives its value. */
    private fun <T> StateFlow<T>.await(done: (T) -> Boolean): T {
        val job = CoroutineScope(Dispatchers.Main).launch { collect {} }
        val end = System.currentTimeMillis() + 20_000
        while (!done(value) && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(5) }
        job.cancel()
        return value
    }

    @Test
    fun groupAndSortRates() {
        fun rate(id: Long, status: String, score: Int) =
            UserRate(0, "", OffsetDateTime.MIN, 0, 0, "", "", id, 0, "", 0, score, "", status, null, "$id", OffsetDateTime.MIN, 0)
        val rates = RatesResponse.Success(listOf(rate(1, "completed", 7), rate(2, "COMPLETED", 9), rate(3, "unknown", 0)))
        val grouped = groupAndSortRates(rates, SortingState(OrderRates.SCORE, OrderDirection.DESCENDING))
        assertEquals(listOf(2L, 1L), grouped[WatchStatus.COMPLETED]!!.map { it.id })
        assertEquals(listOf(3L), grouped[WatchStatus.PLANNED]!!.map { it.id })
        assertEquals(emptyMap<WatchStatus, List<UserRate>>(), groupAndSortRates(RatesResponse.Error, SortingState()))
    }

    @Test
    fun loginSignOutAndProfiles() {
        preferences.userId = 7
        val failed = ProfileViewModel(SavedStateHandle(mapOf("code" to "wrong"))).response
        assertEquals(LoginResponse.NotLogged, failed.await { it == LoginResponse.NotLogged })
        assertNull(preferences.token)
        assertEquals(0L, preferences.userId)

        val authorize = HttpRequest.newBuilder(URI("${server.url}/oauth/authorize?redirect_uri=app://login")).build()
        val code = HttpClient.newHttpClient().send(authorize, BodyHandlers.discarding()).headers().firstValue("Location").get().substringAfter("code=")
        val profile = ProfileViewModel(SavedStateHandle(mapOf("code" to code)))
        assertEquals("Тестер", (profile.response.await { it is LoginResponse.Logged } as LoginResponse.Logged).user.nickname)
        assertEquals(TEST_USER, preferences.userId)
        profile.loadData()
        assertEquals(2, profile.mailManager.unread.await { it.isNotEmpty() }[MessageType.NOTIFICATIONS])
        profile.mailManager.deleteAll(MessageType.NOTIFICATIONS)
        profile.mailManager.unread.await { it[MessageType.NOTIFICATIONS] == 0 }

        LocalServer { it.reply(204) }.use { local ->
            System.setProperty("app.server", local.url)
            profile.signOut()
            assertEquals(LoginResponse.NetworkError, profile.response.await { it == LoginResponse.NetworkError })
            assertNotNull(preferences.token)
            System.setProperty("app.server", server.url)
        }
        val other = UserViewModel(SavedStateHandle(mapOf("id" to 2L))).response.await { it is LoginResponse.Logged }
        assertEquals("Мику", (other as LoginResponse.Logged).user.nickname)
        profile.signOut()
        profile.response.await { it == LoginResponse.NotLogged }
        assertNull(preferences.token)
    }

    @Test
    fun ratesAndClub() {
        preferences.saveToken(server.issue().let { Token(it["access_token"] as String, it["refresh_token"] as String) })
        preferences.userId = TEST_USER
        val model = UserRateViewModel()
        fun find() = (model.response.value as? RatesResponse.Success)?.rates?.find { it.contentId == "21" }
        assertEquals(2, (model.response.await { it is RatesResponse.Success } as RatesResponse.Success).rates.size)
        model.onEvent(NewRateState(WatchStatus.WATCHING, score = 6, episodes = 3))
        model.create("21", LinkedType.ANIME) {}
        model.response.await { find() != null }
        model.getRate(find()!!)
        model.onEvent(model.newRate.value.copy(score = 8))
        model.update(find()!!.id.toString()) {}
        model.response.await { find()?.score == 8 }
        model.increment(find()!!.id)
        assertEquals(4, model.response.await { find()?.episodes == 4 }.let { find()!!.episodes })
        model.delete(find()!!.id.toString()) {}
        model.response.await { find() == null }
        assertNull(find())

        val club = ClubViewModel(SavedStateHandle(mapOf("id" to 2L)))
        assertEquals("Манга и ранобэ", (club.response.await { it is Response.Success } as Response.Success).data.name)
        club.onEvent(ClubEvent.JoinClub)
        club.state.await { it.isMember }
        assertEquals(true, club.state.value.isMember)
    }
}
