/*
 * Checks that refreshToken retries failed refresh requests and clears the saved token once a
 * refresh ends in a 4xx. A Ktor client with bearer auth calls a local server whose API always
 * answers 401, so every call triggers a refresh. The token endpoint replies with the scripted
 * statuses in order and counts how many calls it gets.
 */
package org.cyvolor.shikiapp.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import org.cyvolor.shikiapp.LocalServer
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.reply
import org.cyvolor.shikiapp.utils.extensions.refreshToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefreshTokenTest {
    /**
     * Statuses are taken from the front of this list, one per /oauth/token call.
     */
    private var tokenAnswers = mutableListOf<Int>()
    private var tokenCalls = 0

    /** /api/me always asks for a new token; /oauth/token answers with the next scripted status. */
    private val server = LocalServer { ex ->
        when (ex.requestURI.path) {
            "/oauth/token" -> {
                tokenCalls++
                assertEquals(true, ex.requestBody.readBytes().decodeToString().contains("refresh_token=old-refresh"))
                ex.reply(tokenAnswers.removeAt(0), """{"error":"invalid_grant"}""")
            }
            else -> {
                ex.responseHeaders.add("WWW-Authenticate", "Bearer")
                ex.reply(401)
            }
        }
    }

    /**
     * setProperty returns the earlier value, which stop uses to restore the property, or to clear
     * it when there was none.
     */
    private val previousServer: String? = System.setProperty("app.server", server.url)

    private val client = HttpClient(OkHttp) {
        // With expectSuccess the final 401 throws; runCatching in the test absorbs it.
        expectSuccess = true
        install(ContentNegotiation) { json() }
        install(Auth) {
            bearer {
                loadTokens { BearerTokens("stale", "old-refresh") }
                // When refreshToken gives null, the bearer provider has no new tokens, so the 401
                // stands.
                refreshTokens { refreshToken()?.let { BearerTokens(it.accessToken, it.refreshToken) } }
            }
        }
    }

    @After
    fun stop() {
        server.close()
        previousServer?.let { System.setProperty("app.server", it) } ?: System.clearProperty("app.server")
    }

    @Test
    fun threeFailuresEndingIn4xxClearToken() = runBlocking {
        preferences.saveToken(Token("saved", "old-refresh"))
        // The 500 and 503 are retried; the 400 on the third call ends the retries and must clear
        // the token.
        tokenAnswers = mutableListOf(500, 503, 400)
        runCatching { client.get("${server.url}/api/me") }
        assertEquals(3, tokenCalls)
        assertNull(preferences.token)
    }
}
