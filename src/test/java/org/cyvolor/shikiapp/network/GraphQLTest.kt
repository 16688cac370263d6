package org.cyvolor.shikiapp.network

import kotlinx.coroutines.runBlocking
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.network.client.GraphQL
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.utils.enums.Status
import org.junit.Assert.assertEquals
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
    fun calendarRowsAndUserSearch() = runBlocking {
        val trending = GraphQL.getTrending()
        assertTrue(trending.isNotEmpty() && trending.all { it.status == Status.ONGOING && it.poster.isNotEmpty() })
        assertTrue(GraphQL.getRandom().isNotEmpty())
        assertEquals("Тестер", GraphQL.getUsers("Тест", 1, 10).single().nickname)
    }
}
