/*
 * Drives the profile, user, rate and club view models against StandIn.server through Robolectric's
 * main looper. It covers rate grouping and sorting, login with an OAuth code, sign-out that fails
 * and then succeeds, creating, updating, incrementing and deleting a rate, and joining a club.
 * Each test starts from a reset server, with app.server pointed at it and Token.empty saved.
 */
package org.cyvolor.shikiapp.models.viewModels

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.net.URI
import java.net.http.*
import java.time.OffsetDateTime
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.StateFlow
import org.cyvolor.shikiapp.LocalServer
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.events.ClubEvent
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.models.states.*
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.network.response.*
import org.cyvolor.shikiapp.reply
import org.cyvolor.shikiapp.signIn
import org.cyvolor.shikiapp.stub.*
import org.cyvolor.shikiapp.utils.enums.*
import org.junit.Assert.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val server = StandIn.server

    @Before
    fun reset() {
        server.reset()
        System.setProperty("app.server", server.url)
        preferences.saveToken(Token.empty)
    }

    /** Runs the main looper until [done] holds (20 s at most). */
    private fun <T> StateFlow<T>.await(done: (T) -> Boolean): T {
        // A collector on the main dispatcher keeps the flow subscribed while the looper is idled;
        // it is cancelled before the final check.
        val job = CoroutineScope(Dispatchers.Main).launch { collect {} }
        val end = System.currentTimeMillis() + 20_000
        while (!done(value) && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(5) }
        job.cancel()
        // The message is the last value seen, so a timeout reports the state the flow stopped in.
        assertTrue("$value", done(value))
        return value
    }

    @Test
    fun groupAndSortRates() {
        fun rate(id: Long, status: String, score: Int) =
            UserRate(0, "", OffsetDateTime.MIN, 0, 0, "", "", id, 0, "", 0, score, "", status, null, "$id", OffsetDateTime.MIN, 0)
        // The statuses differ only in case, plus one unknown status; the expected map shows both
        // spellings grouped as COMPLETED and the unknown one as PLANNED.
        val rates = RatesResponse.Success(listOf(rate(1, "completed", 7), rate(2, "COMPLETED", 9), rate(3, "unknown", 0)))
        val grouped = groupAndSortRates(rates, SortingState(OrderRates.SCORE, OrderDirection.DESCENDING))
        // With descending score order, rate 2 (score 9) comes before rate 1 (score 7).
        assertEquals(mapOf(WatchStatus.COMPLETED to listOf(2L, 1L), WatchStatus.PLANNED to listOf(3L)), grouped.mapValues { it.value.map(UserRate::id) })
        assertEquals(emptyMap<WatchStatus, List<UserRate>>(), groupAndSortRates(RatesResponse.Error, SortingState()))
    }

    @Test
    fun loginSignOutAndProfiles() {
        // A wrong code must clear both the token and the user id set here.
        preferences.userId = 7
        ProfileViewModel(SavedStateHandle(mapOf("code" to "wrong"))).response.await { it == LoginResponse.NotLogged }
        assertNull(preferences.token)
        assertEquals(0L, preferences.userId)

        val authorize = HttpRequest.newBuilder(URI("${server.url}/oauth/authorize")).build()
        // The authorize endpoint puts the code in its Location redirect; java.net.http.HttpClient
        // does not follow redirects by default, so the header can be read directly.
        val location = HttpClient.newHttpClient().send(authorize, HttpResponse.BodyHandlers.discarding()).headers().firstValue("Location").get()
        val profile = ProfileViewModel(SavedStateHandle(mapOf("code" to location.substringAfter("code="))))
        profile.response.await { (it as? LoginResponse.Logged)?.user?.nickname == "Тестер" }
        assertEquals(TEST_USER, preferences.userId)

        // While every request gets 204, sign-out must end in NetworkError and keep the saved
        // token.
        LocalServer { it.reply(204) }.use { local ->
            System.setProperty("app.server", local.url)
            profile.signOut()
            profile.response.await { it == LoginResponse.NetworkError }
            assertNotNull(preferences.token)
            System.setProperty("app.server", server.url)
        }
        UserViewModel(SavedStateHandle(mapOf("id" to 2L))).response.await { (it as? LoginResponse.Logged)?.user?.nickname == "Мику" }
        profile.signOut()
        profile.response.await { it == LoginResponse.NotLogged }
        assertNull(preferences.token)
    }

    @Test
    fun ratesAndClub() {
        signIn()
        val model = UserRateViewModel()
        // Finds the rate for content 21 in a response, the current one by default; it gives null
        // when the rate is absent or the response is not Success.
        fun rate(r: RatesResponse = model.response.value) = (r as? RatesResponse.Success)?.rates?.find { it.contentId == "21" }
        // The signed-in user starts with two rates.
        model.response.await { (it as? RatesResponse.Success)?.rates?.size == 2 }
        model.onEvent(NewRateState(WatchStatus.WATCHING, score = 6, episodes = 3))
        model.create("21", LinkedType.ANIME) {}
        model.response.await { rate(it)?.score == 6 }
        model.getRate(rate()!!)
        model.onEvent(model.newRate.value.copy(score = 8))
        model.update(rate()!!.id.toString()) {}
        model.response.await { rate(it)?.score == 8 }
        // Incrementing adds one episode to the rate, taking it from 3 to 4.
        model.increment(rate()!!.id)
        model.response.await { rate(it)?.episodes == 4 }
        model.delete(rate()!!.id.toString()) {}
        model.response.await { it is RatesResponse.Success && rate(it) == null }

        val club = ClubViewModel(SavedStateHandle(mapOf("id" to 2L)))
        club.response.await { (it as? Response.Success)?.data?.name == "Манга и ранобэ" }
        club.onEvent(ClubEvent.JoinClub)
        club.state.await { it.isMember }
    }
}
