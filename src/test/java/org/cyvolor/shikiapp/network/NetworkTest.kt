package org.cyvolor.shikiapp.network

import kotlinx.coroutines.runBlocking
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.stub.TEST_USER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
    fun expiredTokenIsRefreshedAndTheCallRepeated() = runBlocking {
        val old = preferences.token!!
        server.expireTokens()
        assertEquals(TEST_USER, Network.profile.whoAmI().id)
        assertNotEquals(old.accessToken, preferences.token!!.accessToken)
        assertNotEquals(old.refreshToken, preferences.token!!.refreshToken)
    }
}
