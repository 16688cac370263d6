/*
 * Adapts Apollo's HttpEngine contract to a Ktor HttpClient. execute turns an Apollo request into a
 * Ktor request builder, runs it, and copies the status, the whole body and the headers back into
 * an Apollo response. Any failure other than cancellation is rewrapped as ApolloNetworkException.
 * close shuts the client down once, using the disposed flag.
 */
package org.cyvolor.shikiapp.network.client

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.network.http.HttpEngine
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.util.flattenEntries
import io.ktor.util.reflect.typeInfo
import okio.Buffer
import java.util.concurrent.CancellationException

class KtorEngine(private val client: HttpClient): HttpEngine {

    private var disposed = false

    @Deprecated(
        message = "Use close",
        replaceWith = ReplaceWith("close()"),
        level = DeprecationLevel.ERROR
    )
    @Suppress("DEPRECATION_ERROR")
    override fun dispose() {
        super<HttpEngine>.dispose()
    }

    override suspend fun execute(request: HttpRequest): HttpResponse {
        try {
            // The Apollo body is drained into an okio Buffer and sent as a UTF-8 string, with its
            // content type added as a header.
            val requestBuilder = HttpRequestBuilder().apply {
                url(request.url)
                // The when covers both Apollo methods, so it needs no else branch.
                method = when(request.method) {
                    HttpMethod.Get -> io.ktor.http.HttpMethod.Get
                    HttpMethod.Post -> io.ktor.http.HttpMethod.Post
                }
                request.headers.forEach { header(it.name, it.value) }
                request.body?.let { body ->
                    header(HttpHeaders.ContentType, body.contentType)
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    setBody(buffer.readUtf8())
                }
            }

            val response = HttpStatement(requestBuilder, client).execute()

            val httpResponseBuilder = HttpResponse.Builder(statusCode = response.status.value)
                .body(
                    Buffer().apply {
                        // The response body is read fully into memory as bytes before the Apollo
                        // response is built.
                        write(response.call.bodyNullable(typeInfo<ByteArray>()) as ByteArray)
                    }
                )

            httpResponseBuilder.run {
                // flattenEntries yields one pair per value, so a header with several values
                // becomes several HttpHeader entries with the same name.
                addHeaders(response.headers.flattenEntries().map {
                    HttpHeader(
                        name = it.first,
                        value = it.second
                    )
                })
            }
            return httpResponseBuilder.build()

        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being reported as a network error.
            throw e
        } catch (e: Throwable) {
            throw ApolloNetworkException(platformCause = e, message = e.message)
        }
    }

    /**
     * Only the first call closes the client; later calls do nothing.
     */
    override fun close() {
        if (!disposed) {
            client.close()
            disposed = true
        }
    }
}
