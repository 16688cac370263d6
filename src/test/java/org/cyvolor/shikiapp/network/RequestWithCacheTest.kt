/*
 * Checks requestWithCache both for plain Ktor calls and for Apollo queries sent through
 * KtorEngine. The first call stores the data with its ETag. The second sends that tag back and, on
 * 304, returns the stored data. A 304 with nothing stored throws IllegalStateException, and any
 * other status fails with an exception. The local server records each If-None-Match header in seen
 * so the tests can check what was sent.
 */
package org.cyvolor.shikiapp.network

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.exception.DefaultApolloException
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.cyvolor.shikiapp.LocalServer
import org.cyvolor.shikiapp.generated.CharacterQuery
import org.cyvolor.shikiapp.network.client.KtorEngine
import org.cyvolor.shikiapp.reply
import org.cyvolor.shikiapp.utils.extensions.requestWithCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestWithCacheTest {
    @Serializable
    data class Item(val name: String)

    private val seen = mutableListOf<String?>()

    /** /ok answers 200 with ETag "v1", or 304 when it gets that tag back; /fresh always 304; else 500. */
    private val server = LocalServer { ex ->
        seen += ex.requestHeaders.getFirst("If-None-Match")
        val body = ex.requestBody.readBytes().decodeToString()
        when {
            ex.requestURI.path == "/fresh" -> ex.reply(304)
            ex.requestURI.path != "/ok" -> ex.reply(500, "boom")
            ex.requestHeaders.getFirst("If-None-Match") == "v1" -> ex.reply(304)
            body.contains("\"query\"") -> {
                // The Apollo request arrives with its document and variables.
                assertEquals(true, body.contains(CharacterQuery.OPERATION_DOCUMENT.replace("\"", "\\\"")))
                // The single id 7 is sent as a one-item list.
                assertEquals(true, body.contains("\"variables\":{\"id\":[\"7\"]}"))
                ex.reply(200, """{"data":{"characters":[{"poster":{"originalUrl":"/p.jpg"}}]}}""", "v1")
            }
            else -> ex.reply(200, """{"name":"first"}""", "v1")
        }
    }

    private val http = HttpClient(OkHttp) { install(ContentNegotiation) { json() } }

    @Test
    fun restCacheReusesDataOn304AndFailsOtherwise() = runBlocking {
        server.use {
            assertEquals(Item("first"), http.requestWithCache<Item>("rest", "${server.url}/ok"))
            assertEquals(Item("first"), http.requestWithCache<Item>("rest", "${server.url}/ok"))
            // The first request carries no tag; the second carries v1 from the first reply.
            assertEquals(listOf(null, "v1"), seen)

            // In the block form the caller gets the stored tag, or null, and must add the header
            // itself.
            val block: suspend (String?) -> io.ktor.client.statement.HttpResponse = { etag ->
                http.get("${server.url}/ok") { etag?.let { header("If-None-Match", it) } }
            }
            assertEquals(Item("first"), http.requestWithCache<Item>("block", block))
            assertEquals(Item("first"), http.requestWithCache<Item>("block", block))

            // A 304 for a key that was never stored leaves no data to return.
            assertThrows(IllegalStateException::class.java) {
                runBlocking { http.requestWithCache<Item>("never-stored", "${server.url}/fresh") }
            }
            assertThrows(ClientRequestException::class.java) {
                runBlocking { http.requestWithCache<Item>("broken", "${server.url}/broken") }
            }
            // JUnit needs the test to return Unit, and both use and runBlocking pass on the value
            // of their block's last line.
            Unit
        }
    }

    @Test
    fun graphQlCacheCarriesQueryThroughKtorEngine() = runBlocking {
        server.use {
            // A new Apollo client is built for each path, and each sends through the shared Ktor
            // client by way of KtorEngine.
            fun apollo(path: String) = ApolloClient.Builder()
                .serverUrl("${server.url}$path")
                .httpEngine(KtorEngine(http))
                .build()
            val query = CharacterQuery(listOf("7"))
            val expected = CharacterQuery.Data(listOf(CharacterQuery.Data.Character(CharacterQuery.Data.Character.Poster("/p.jpg"))))

            assertEquals(expected, apollo("/ok").requestWithCache("character-7", query) { it })
            assertEquals(expected, apollo("/ok").requestWithCache("character-7", query) { it })
            // Apollo's first request sends an empty If-None-Match, whereas the REST path sends no
            // header at all.
            assertEquals(listOf("", "v1"), seen)

            assertThrows(IllegalStateException::class.java) {
                runBlocking { apollo("/fresh").requestWithCache("never-stored", query) { it } }
            }
            assertThrows(DefaultApolloException::class.java) {
                runBlocking { apollo("/broken").requestWithCache("broken", query) { it } }
            }
            Unit
        }
    }
}
