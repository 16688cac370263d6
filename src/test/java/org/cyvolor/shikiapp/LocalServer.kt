/*
 * Runs a JDK HttpServer on a loopback port that the system picks, sends every path to one handler
 * and closes each exchange once that handler returns; reply then writes a JSON answer with an
 * optional ETag.
 */
package org.cyvolor.shikiapp

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** A one-handler HTTP server on 127.0.0.1 for tests that script the server's answers. */
class LocalServer(handler: (HttpExchange) -> Unit) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> exchange.use(handler) }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}

fun HttpExchange.reply(code: Int, body: String = "", etag: String? = null) {
    etag?.let { responseHeaders.add("ETag", it) }
    responseHeaders.add("Content-Type", "application/json")
    val bytes = body.toByteArray()
    // A length of -1 tells HttpServer that no body follows, whereas 0 would start a chunked body.
    sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) responseBody.write(bytes)
}
