package org.cyvolor.shikiapp.network

import io.ktor.http.HttpStatusCode
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers
import kotlinx.coroutines.runBlocking
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.stub.TEST_USER
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = StandIn.server

    @Before
    fun signIn() {
        server.reset()
        preferences.saveToken(server.issue().let { Token(it["access_token"] as String, it["refresh_token"] as String) })
    }

    @Test
    fun titlesCharactersAndPeople() = runBlocking {
        with(Network.anime) {
            assertTrue(getAnime("1").favoured)
            val franchise = getFranchise("1")
            assertEquals(1L, franchise.currentId)
            assertTrue(franchise.links.any { it.sourceId == 1L && it.targetId == 5L })
            assertEquals("Ковбой Бибоп: Достучаться до небес", franchise.nodes.first { it.id == 5L }.name)
            assertTrue(getSimilar("1").isNotEmpty())
        }
        with(Network.manga) {
            assertEquals(false, getManga("25").favoured)
            assertTrue(getSimilar("25").all { it.name.isNotEmpty() && it.image.original.isNotEmpty() })
        }
        val spike = Network.content.getCharacter("1")
        assertEquals("Спайк Шпигель", spike.russian)
        assertEquals("Swimming Bird", spike.altName)
        assertEquals("Kouichi Yamadera", spike.seyu.single().name)
        assertEquals("Main", spike.animes.first { it.id == 1L }.role)
        val seyu = Network.content.getPerson(11)
        assertEquals(4001L, seyu.topicId)
        assertEquals("https://www.across-ent.com", seyu.website)
        assertTrue(seyu.roles.any { role -> role.characters.any { it.id == 1L } })
    }

    @Test
    fun newsUpdatesAndComments() = runBlocking {
        val first = Network.topics.getNews(1, 2)
        assertEquals(2, first.size)
        assertNotEquals(first, Network.topics.getNews(2, 2))
        val news = Network.topics.getTopic(201)
        assertEquals("Анонсирован второй сезон «Фрирен»", news.topicTitle)
        assertTrue(news.htmlFooter!!.contains("<img"))
        assertTrue(Network.topics.getTopicsUpdates(1, 3).all { it.linked!!.name.isNotEmpty() })
        assertTrue(Network.comments.getComments(1001, 1, 10).any { it.htmlBody == "Лучший саундтрек в истории." })
    }

    @Test
    fun favouritesAndRatesAreWritten() = runBlocking {
        assertEquals(true, Network.favourites.toggle(LinkedType.MANGA, "25", remove = false))
        assertTrue(Network.manga.getManga("25").favoured)
        assertEquals(false, Network.favourites.toggle(LinkedType.ANIME, "1", remove = true))
        assertEquals(false, Network.anime.getAnime("1").favoured)
        Network.favourites.toggle(LinkedType.PERSON, "11", remove = false, kind = "seyu")
        assertTrue(Network.content.getPerson(11).seyuFavoured)
        Network.rates.delete(1)
        assertTrue(server.rates.none { it["id"] == 1L })
    }

    @Test
    fun codeExchangeWhoAmIAndSignOut() = runBlocking {
        preferences.saveToken(null)
        // The browser's part: the sign-in page redirects to app://login?code=…
        val authorize = HttpRequest.newBuilder(URI("${StandIn.url}/oauth/authorize?redirect_uri=app%3A%2F%2Flogin")).build()
        val location = HttpClient.newHttpClient().send(authorize, BodyHandlers.discarding()).headers().firstValue("Location").get()
        preferences.saveToken(Network.profile.getToken(location.substringAfter("code=")))
        assertEquals(TEST_USER, Network.profile.whoAmI().id)
        assertEquals(HttpStatusCode.OK, Network.profile.signOut().status)
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRepeated() = runBlocking {
        val old = preferences.token!!
        server.expireTokens()
        assertEquals(TEST_USER, Network.profile.whoAmI().id)
        assertNotEquals(old.accessToken, preferences.token!!.accessToken)
        assertNotEquals(old.refreshToken, preferences.token!!.refreshToken)
    }
}
