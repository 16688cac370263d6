// Stand-in for the catalogue site (shikimori.one) and its sign-in service: HTTP, OAuth, ETag, images, client writes.
package org.cyvolor.shikiapp.stub

import com.sun.net.httpserver.*
import kotlinx.serialization.json.Json
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.*
import java.security.MessageDigest
import java.time.*
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/** One stand-in per JVM (per class loader); starting it points `app.server` at it. */
object StandIn {
    val server: StandInServer by lazy { StandInServer().start().also { System.setProperty("app.server", it.url) } }
    val url: String get() = server.url
}

/** The user whom `/oauth/authorize` signs in. */
const val TEST_USER = 1L

class Res(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json; charset=utf-8", val headers: Map<String, String> = emptyMap())
class Halt(val res: Res) : Exception()

fun json(body: Any?, status: Int = 200, headers: Map<String, String> = emptyMap()) = Res(status, body.json().toString().toByteArray(), headers = headers)
fun halt(status: Int, body: Any?, headers: Map<String, String> = emptyMap()): Nothing = throw Halt(json(body, status, headers))
fun now(): String = OffsetDateTime.now(ZoneOffset.ofHours(3)).truncatedTo(ChronoUnit.MILLIS).toString()
fun params(s: String?) = s.orEmpty().split('&').filter { it.isNotEmpty() }
    .map { it.split('=', limit = 2).map { p -> URLDecoder.decode(p, Charsets.UTF_8) } }.associate { it[0] to it.getOrElse(1) { "" } }

class Req(ex: HttpExchange, private val server: StandInServer) {
    val method: String = ex.requestMethod
    val headers = ex.requestHeaders!!
    private val body = ex.requestBody.readBytes().decodeToString()
    val q = params(ex.requestURI.rawQuery) + if (headers.getFirst("Content-Type").orEmpty().contains("form-urlencoded")) params(body) else emptyMap()
    val data by lazy { if (body.isBlank()) emptyMap() else Json.parseToJsonElement(body).plain() as M }

    /** The bearer's user, or 0 without a token when [need] is false; 401 otherwise. */
    fun uid(need: Boolean): Long = server.tokens[(headers.getFirst("Authorization") ?: if (need) "" else return 0).removePrefix("Bearer").trim()]
        ?.takeIf { it.second >= System.currentTimeMillis() / 1000 }?.first
        ?: halt(401, mapOf("error" to "invalid_token"), mapOf("WWW-Authenticate" to "Bearer realm=\"Doorkeeper\", error=\"invalid_token\""))
}

class StandInServer {
    val data = Json.parseToJsonElement(resource("data.json")).plain() as M
    val site = Site(this)
    val social = Social(this)
    private val graph = Graph(this, resource("schema.graphqls"))
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    lateinit var url: String

    // Favourites are "user:Type:id:kind"; tokens map access → (user, expiry), refresh → (user, access)
    val rates = mutableListOf<MutableMap<String, Any?>>()
    val favourites = mutableSetOf<String>()
    private val codes = mutableMapOf<String, Long>()
    val tokens = mutableMapOf<String, Pair<Long, Long>>()
    private val refreshTokens = mutableMapOf<String, Pair<Long, String>>()

    init { reset() }

    fun start() = apply {
        http.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        http.createContext("/") { it.use(::respond) }
        http.start()
        url = "http://127.0.0.1:${http.address.port}"
    }

    /** Back to data.json: drops the rates, favourites and tokens written since. */
    @Synchronized
    fun reset() {
        rates.clear(); favourites.clear(); codes.clear(); tokens.clear(); refreshTokens.clear()
        data.rows("rates").forEach { rates += site.writeRate(mutableMapOf(), it) }
        favourites += data.list("favourites").map { it.toString() }
        social.reset()
    }

    /** A token pair for [user], as `/oauth/token` answers it. */
    @Synchronized
    fun issue(user: Long = TEST_USER): M {
        val (access, refresh) = UUID.randomUUID().toString() to UUID.randomUUID().toString()
        val at = System.currentTimeMillis() / 1000
        tokens[access] = user to at + 86400
        refreshTokens[refresh] = user to access
        return mapOf("access_token" to access, "refresh_token" to refresh, "token_type" to "Bearer", "expires_in" to 86400,
            "created_at" to at, "scope" to "user_rates comments topics clubs friends messages")
    }

    /** Expires every access token issued so far; their refresh tokens still work. */
    @Synchronized
    fun expireTokens() = tokens.replaceAll { _, v -> v.first to 0L }

    private fun respond(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val res = try { synchronized(this) { route(Req(ex, this), path) } } catch (h: Halt) { h.res } catch (e: Exception) { json(mapOf("message" to e.toString()), 500) }
        var (status, body) = res.status to res.body
        if (status == 200 && (ex.requestMethod == "GET" || path == "/api/graphql")) {
            val etag = "W/\"" + MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02x".format(it) } + "\""
            ex.responseHeaders.add("ETag", etag)
            if (ex.requestHeaders.getFirst("If-None-Match")?.split(',')?.any { it.trim() == etag } == true) status = 304.also { body = ByteArray(0) }
        }
        (res.headers + ("Content-Type" to res.type)).forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.write(body)
    }

    private fun route(r: Req, path: String): Res {
        if (r.method == "GET" && (path.startsWith("/system/") || path.startsWith("/uploads/") || Regex("\\.(png|jpe?g|webp)$").containsMatchIn(path))) {
            // Every image path gets a generated 48×64 PNG filled with one colour taken from the
            // path's hash, not the real picture the site serves. A missing file never gives 404
            // here.
            val img = BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 48) for (y in 0 until 64) img.setRGB(x, y, path.hashCode() and 0xffffff)
            return Res(200, ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray(), "image/png")
        }
        when (path) {
            "/oauth/authorize" -> return UUID.randomUUID().toString().let {
                codes[it] = TEST_USER
                Res(302, headers = mapOf("Location" to "${r.q["redirect_uri"] ?: "app://login"}?code=$it"))
            }
            "/oauth/token" -> return json(issue(when (r.q["grant_type"]) {
                "authorization_code" -> codes.remove(r.q["code"])
                "refresh_token" -> refreshTokens.remove(r.q["refresh_token"])?.also { tokens -= it.second }?.first
                else -> null
            } ?: halt(400, mapOf("error" to "invalid_grant"))))
            "/api/graphql" -> return json(graph.execute(r))
        }
        for ((method, pattern, handler) in site.routes + social.routes) {
            val m = pattern.matchEntire(path)
            if (m != null && method == r.method) return handler(r, m.groupValues.drop(1)).let { it as? Res ?: json(it) }
        }
        halt(404, mapOf("message" to "Resource not found", "code" to 404))
    }

    private fun resource(name: String) = javaClass.getResourceAsStream("/stub/$name")!!.readBytes().decodeToString()
}
