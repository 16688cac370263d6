/*
 * Signs in on StandIn.server before each test. It then checks that a call made with expired tokens
 * still succeeds and leaves new access and refresh tokens saved, and that the trending, random and
 * user-search GraphQL queries return the expected rows.
 */
package org.cyvolor.shikiapp.network

import kotlinx.coroutines.runBlocking
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.network.client.GraphQL
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.signIn
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.stub.TEST_USER
import org.cyvolor.shikiapp.utils.enums.Status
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
    fun start() {
        server.reset()
        signIn()
    }

    @Test
    fun expiredTokenIsRefreshedAndTheCallRepeated() = runBlocking {
        val old = preferences.token!!
        // Once the server has expired the tokens, whoAmI can only succeed if the client refreshes
        // them and repeats the call.
        server.expireTokens()
        assertEquals(TEST_USER, Network.profile.whoAmI().id)
        assertNotEquals(old.accessToken, preferences.token!!.accessToken)
        assertNotEquals(old.refreshToken, preferences.token!!.refreshToken)
    }

    @Test
    fun calendarRowsAndUserSearch() = runBlocking {
        val trending = GraphQL.getTrending()
        assertTrue(trending.isNotEmpty() && trending.all { it.status == Status.ONGOING && it.poster.isNotEmpty() })
        assertTrue(GraphQL.getRandom().isNotEmpty())
        // Search matches part of a nickname, so "Тест" must find exactly one user.
        assertEquals("Тестер", GraphQL.getUsers("Тест", 1, 10).single().nickname)
    }
}
