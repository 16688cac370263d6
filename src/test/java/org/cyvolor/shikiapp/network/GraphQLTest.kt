package org.cyvolor.shikiapp.network

import kotlinx.coroutines.runBlocking
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.generated.type.MangaKindEnum
import org.cyvolor.shikiapp.generated.type.UserRateStatusEnum
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.network.client.GraphQL
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.utils.enums.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GraphQLTest {
    private val server = StandIn.server

    @Before
    fun signIn() {
        server.reset()
        preferences.saveToken(server.issue().let { Token(it["access_token"] as String, it["refresh_token"] as String) })
    }

    @Test
    fun animeMangaAndCharacterPages() = runBlocking {
        val bebop = GraphQL.getAnimeMain("1")
        assertEquals("Ковбой Бибоп", bebop.russian)
        assertEquals("1998-04-03", bebop.airedOn?.date)
        assertEquals(listOf("Sunrise"), bebop.studios.map { it.name })
        assertEquals(UserRateStatusEnum.completed, bebop.userRate?.status)
        val extra = GraphQL.getAnimeExtra("1")
        assertTrue(extra.characterRoles!!.any { it.character.russian == "Спайк Шпигель" })
        assertTrue(extra.statusesStats!!.isNotEmpty())
        assertEquals("1001", GraphQL.getAnimeTopic("1").topic?.id)

        val manga = GraphQL.getMangaMain("25")
        assertEquals(MangaKindEnum.manga, manga.kind)
        assertEquals(116, manga.chapters)
        assertTrue(manga.publishers.isNotEmpty())
        assertTrue(GraphQL.getMangaExtra("25").related!!.any { it.anime != null })
        assertEquals("2001", GraphQL.getMangaTopic("25").topic?.id)

        assertTrue(GraphQL.getCharacter("1").poster!!.originalUrl.isNotEmpty())
        assertEquals("3001", GraphQL.getCharacterTopic("1").topic?.id)
    }

    @Test
    fun calendarRowsAndUserSearch() = runBlocking {
        val trending = GraphQL.getTrending()
        assertTrue(trending.isNotEmpty() && trending.all { it.status == Status.ONGOING && it.poster.isNotEmpty() })
        assertTrue(GraphQL.getRandom().isNotEmpty())
        assertEquals("Тестер", GraphQL.getUsers("Тест", 1, 10).single().nickname)
    }

    @Test
    fun secondCallReusesTheCachedAnswerOn304() = runBlocking {
        assertSame(GraphQL.getAnimeMain("5114"), GraphQL.getAnimeMain("5114"))
    }
}
