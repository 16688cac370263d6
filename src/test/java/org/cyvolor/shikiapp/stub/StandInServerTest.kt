package org.cyvolor.shikiapp.stub

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpRequest.BodyPublishers
import java.net.http.HttpResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class StandInServerTest {
    private val client = HttpClient.newHttpClient()

    private fun call(path: String, body: String? = null, vararg headers: String): HttpResponse<String> {
        val request = HttpRequest.newBuilder(URI(StandIn.url + path))
        if (headers.isNotEmpty()) request.headers(*headers)
        body?.let { request.POST(BodyPublishers.ofString(it)) }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString())
    }

    @Test
    fun ordersAndPagesFromTheData() {
        val query = """{"query":"{ animes(order: ranked, kind: \"tv\", status: \"!anons\", limit: 2, page: 2) { id } }"}"""
        val ids = Json.parseToJsonElement(call("/api/graphql", query, "Content-Type", "application/json").body())
            .jsonObject["data"]!!.jsonObject["animes"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content }
        assertEquals(listOf("58514", "54492"), ids)

        val unknownField = call("/api/graphql", """{"query":"{ animes { id rating } }"}""").body()
        assertEquals(true, unknownField.contains("FieldUndefined"))
    }

    @Test
    fun answersNotModifiedToAMatchingETag() {
        val first = call("/api/animes/5114/franchise")
        val etag = first.headers().firstValue("ETag").get()
        assertEquals(304, call("/api/animes/5114/franchise", null, "If-None-Match", etag).statusCode())
        assertEquals(200, call("/api/animes/1/franchise", null, "If-None-Match", etag).statusCode())
    }

    @Test
    fun signsInWithACodeAndRefreshesTheToken() {
        val redirect = call("/oauth/authorize?client_id=app&redirect_uri=app%3A%2F%2Flogin&response_type=code")
        val code = redirect.headers().firstValue("Location").get().substringAfter("app://login?code=")
        val form = arrayOf("Content-Type", "application/x-www-form-urlencoded")
        val tokens = Json.parseToJsonElement(call("/oauth/token", "grant_type=authorization_code&code=$code", *form).body()).jsonObject
        assertEquals(400, call("/oauth/token", "grant_type=authorization_code&code=$code", *form).statusCode())

        val access = tokens["access_token"]!!.jsonPrimitive.content
        val whoami = call("/api/users/whoami", null, "Authorization", "Bearer $access")
        assertEquals("Тестер", Json.parseToJsonElement(whoami.body()).jsonObject["nickname"]!!.jsonPrimitive.content)

        StandIn.server.expireTokens()
        val expired = call("/api/users/whoami", null, "Authorization", "Bearer $access")
        assertEquals(401 to "Bearer", expired.statusCode() to expired.headers().firstValue("WWW-Authenticate").get().take(6))
        val refresh = "grant_type=refresh_token&refresh_token=" + tokens["refresh_token"]!!.jsonPrimitive.content
        val renewed = Json.parseToJsonElement(call("/oauth/token", refresh, *form).body()).jsonObject["access_token"]!!.jsonPrimitive.content
        assertEquals(200, call("/api/users/whoami", null, "Authorization", "Bearer $renewed").statusCode())
    }
}
