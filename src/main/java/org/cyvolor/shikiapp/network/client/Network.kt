/*
 * Wraps the site's REST API around one Ktor client with JSON decoding, bearer auth read from
 * preferences and a validator that throws on error statuses. Reads go through the private get
 * helper, which builds a cache key from the path and parameters and hands it to requestWithCache.
 * Writes call the client directly and do not read the response body. Each service object groups
 * the calls of one area, and the properties after them give those objects short names.
 */
package org.cyvolor.shikiapp.network.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.*
import io.ktor.client.request.delete
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.*
import io.ktor.http.parameters
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.*
import kotlinx.serialization.json.Json
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.data.AnimeBasic
import org.cyvolor.shikiapp.models.data.*
import org.cyvolor.shikiapp.models.data.CharacterFull
import org.cyvolor.shikiapp.models.data.ContentBasic
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.models.data.ContentFull
import org.cyvolor.shikiapp.models.data.Franchise
import org.cyvolor.shikiapp.models.data.MangaBasic
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.models.data.PersonFull
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.models.data.Topic
import org.cyvolor.shikiapp.models.data.UserBrief
import org.cyvolor.shikiapp.utils.SERVER_URL
import org.cyvolor.shikiapp.utils.enums.ClubMenu
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.MessageType
import org.cyvolor.shikiapp.utils.extensions.refreshToken
import org.cyvolor.shikiapp.utils.extensions.requestWithCache

/** The site's REST API (the app's one HttpClient, shared with [GraphQL]). */
object Network {
    /**
     * ignoreUnknownKeys lets the data classes declare fewer fields than the server sends.
     */
    val client = HttpClient(OkHttp) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(Auth) {
            bearer {
                // Read on every request, so a sign-in or sign-out takes effect at once
                cacheTokens = false
                // When signed out no tokens load, so requests go without an Authorization header.
                loadTokens { preferences.token?.let { BearerTokens(it.accessToken, it.refreshToken) } }
                // Runs when a request gets 401 with a bearer challenge. A null from refreshToken
                // means no retry with new tokens.
                refreshTokens { refreshToken()?.let { BearerTokens(it.accessToken, it.refreshToken) } }
            }
        }
        // 4xx and 5xx throw (refreshToken() drops the token on a final ClientRequestException); a 304
        // goes through to requestWithCache
        HttpResponseValidator {
            validateResponse {
                // Every error status throws with the server's body text, so callers' try/catch
                // blocks see it; e.g. a 404 raises ClientRequestException. Other statuses go
                // through unchanged.
                when (it.status.value) {
                    in 400..499 -> throw ClientRequestException(it, it.bodyAsText())
                    in 500..599 -> throw ServerResponseException(it, it.bodyAsText())
                }
            }
        }
    }

    /** A GET of /api/[path] through the ETag cache, keyed by the path and its parameters. */
    private suspend inline fun <reified T> get(
        path: String,
        vararg params: Pair<String, Any>,
    ): T = client.requestWithCache(
        "$path?" + params.joinToString("&") { "${it.first}=${it.second}" },
        "$SERVER_URL/api/$path"
    ) { params.forEach { parameter(it.first, it.second) } }

    object AnimeService {
        suspend fun getAnime(id: String): ContentFull = get("animes/$id")
        suspend fun getFranchise(id: String): Franchise = get("animes/$id/franchise")
        suspend fun getSimilar(id: String): List<AnimeBasic> = get("animes/$id/similar")
    }

    object MangaService {
        /**
         * The full manga item; MangaViewModel reads only favoured from it.
         */
        suspend fun getManga(id: String): ContentFull = get("mangas/$id")
        suspend fun getFranchise(id: String): Franchise = get("mangas/$id/franchise")
        suspend fun getSimilar(id: String): List<MangaBasic> = get("mangas/$id/similar")
    }

    object ContentService {
        suspend fun getCharacter(id: String): CharacterFull = get("characters/$id")
        suspend fun getPerson(id: Long): PersonFull = get("people/$id")
    }

    object TopicsService {
        /**
         * page and limit go both into the query and into the cache key, so each page is cached
         * apart; e.g. "topics/updates?page=2&limit=20".
         */
        suspend fun getTopicsUpdates(page: Int, limit: Int): List<Topic> =
            get("topics/updates", "page" to page, "limit" to limit)

        suspend fun getNews(page: Int, limit: Int): List<News> =
            get("topics", "forum" to "news", "page" to page, "limit" to limit)

        suspend fun getTopic(id: Long): News = get("topics/$id")
    }

    object CommentsService {
        /**
         * commentable_type Topic selects a topic's comments, where UsersService.getComments asks
         * for a user's.
         */
        suspend fun getComments(topicId: Long, page: Int, limit: Int): List<Comment> = get(
            "comments", "commentable_id" to topicId, "commentable_type" to "Topic", "page" to page, "limit" to limit
        )
    }

    object FavouritesService {
        /**
         * Adds (or with [remove] takes away) a favourite and returns the new state. [kind] is a
         * person's favourite kind (seyu, mangaka, producer, person).
         */
        suspend fun toggle(type: LinkedType, id: String, remove: Boolean, kind: String = ""): Boolean {
            // The type name in title case, e.g. ANIME and id 42 give .../api/favorites/Anime/42.
            val url = "$SERVER_URL/api/favorites/${type.name.lowercase().replaceFirstChar(Char::titlecase)}/$id"
            // Removal is a DELETE of the base URL; adding is a POST to it, with the kind appended
            // when given, e.g. .../Person/7/seyu.
            if (remove) client.delete(url) else client.post(if (kind.isEmpty()) url else "$url/$kind")
            // An error status throws in the validator before this line, so reaching it means the
            // request got a success status.
            return !remove
        }
    }

    object ProfileService {
        /** Swaps the code from the app://login redirect for tokens. */
        suspend fun getToken(code: String): Token = client.submitForm(
            url = "$SERVER_URL/oauth/token",
            formParameters = parameters {
                append("grant_type", "authorization_code")
                append("client_id", "YOUR_CLIENT_ID")
                append("client_secret", "YOUR_CLIENT_SECRET")
                append("code", code)
                append("redirect_uri", "app://login")
            }
        ).body()

        /**
         * Called on the client directly, not through get, so the answer is never cached.
         */
        suspend fun whoAmI(): UserBrief = client.get("$SERVER_URL/api/users/whoami").body()

        suspend fun signOut(): HttpResponse = client.get("$SERVER_URL/api/users/sign_out")
    }

    object RatesService {
        suspend fun delete(id: Long) {
            client.delete("$SERVER_URL/api/v2/user_rates/$id")
        }

        /**
         * The fields go wrapped under user_rate as a JSON body, e.g.
         * {"user_rate":{"status":"watching",...}}.
         */
        suspend fun create(fields: JsonObject) { client.post("$SERVER_URL/api/v2/user_rates") { body("user_rate", fields) } }

        suspend fun update(id: Long, fields: JsonObject) { client.patch("$SERVER_URL/api/v2/user_rates/$id") { body("user_rate", fields) } }

        /**
         * Sends no body; the URL alone names the rate.
         */
        suspend fun increment(id: Long) { client.post("$SERVER_URL/api/v2/user_rates/$id/increment") }
    }

    object CatalogService {
        /** A page of animes, mangas or ranobe ([path]); empty filters are left out. */
        suspend fun getTitles(path: String, page: Int, limit: Int, vararg filters: Pair<String, String?>): List<ContentBasic> =
            get(path, "page" to page, "limit" to limit,
                *filters.mapNotNull { (k, v) -> v?.takeIf(String::isNotEmpty)?.let { k to it } }.toTypedArray())

        /** Characters or people ([path]) whose name matches [search]. */
        suspend fun search(path: String, search: String): List<ContentBasic> = get("$path/search", "search" to search)
    }

    /**
     * Short names callers use, e.g. Network.manga.getFranchise(id).
     */
    val catalog = CatalogService
    val anime = AnimeService
    val manga = MangaService
    val content = ContentService
    val topics = TopicsService
    val comments = CommentsService
    val favourites = FavouritesService
    val profile = ProfileService
    val rates = RatesService

    /**
     * Sends value wrapped under one key as JSON; e.g. key "message" and {"body":"hi"} give
     * {"message":{"body":"hi"}}.
     */
    private fun HttpRequestBuilder.body(key: String, value: JsonElement) {
        contentType(ContentType.Application.Json)
        setBody(JsonObject(mapOf(key to value)))
    }

    object UsersService {
        suspend fun getUser(id: Long): User = get("users/$id")
        suspend fun getClubs(id: Long): List<ClubBasic> = get("users/$id/clubs")
        /**
         * Keys are the site's group names; UserViewModel maps them onto FavouriteItem.
         */
        suspend fun getFavourites(id: Long): Map<String, List<Favourite>> = get("users/$id/favourites")
        suspend fun getFriends(id: Long, page: Int, limit: Int): List<UserBasic> = get("users/$id/friends", "page" to page, "limit" to limit)
        suspend fun getHistory(id: Long, page: Int, limit: Int): List<HistoryEntry> = get("users/$id/history", "page" to page, "limit" to limit)

        /**
         * Comments left on the user's profile, one page at a time.
         */
        suspend fun getComments(id: Long, page: Int, limit: Int): List<Comment> =
            get("comments", "commentable_id" to id, "commentable_type" to "User", "page" to page, "limit" to limit)

        /** The user's rates of anime, or of manga and ranobe, with their titles. */
        suspend fun getRates(id: Long, type: LinkedType): List<RateFull> =
            get("users/$id/${if (type == LinkedType.ANIME) "anime" else "manga"}_rates", "limit" to 5000)

        /**
         * The type goes as its lowercase name, e.g. PRIVATE gives type=private.
         */
        suspend fun getMessages(id: Long, type: MessageType, page: Int, limit: Int): List<Message> =
            get("users/$id/messages", "type" to type.name.lowercase(), "page" to page, "limit" to limit)

        /** Unread counts by "messages", "news" and "notifications". */
        suspend fun getUnread(id: Long): Map<String, Int> = get("users/$id/unread_messages")

        suspend fun send(from: Long, to: Long, text: String) {
            client.post("$SERVER_URL/api/messages") {
                // Always a Private message from one user to another, with the text as its body.
                body("message", buildJsonObject { put("body", text); put("from_id", from); put("kind", "Private"); put("to_id", to) })
            }
        }

        suspend fun deleteAll(type: MessageType) {
            // The type goes as a bare lowercase string under "type", not as an object.
            client.post("$SERVER_URL/api/messages/delete_all") { body("type", JsonPrimitive(type.name.lowercase())) }
        }
    }

    object ClubsService {
        suspend fun getClub(id: Long): ClubFull = get("clubs/$id")
        suspend fun getMembers(id: Long, page: Int, limit: Int): List<UserBasic> = get("clubs/$id/members", "page" to page, "limit" to limit)
        suspend fun getImages(id: Long, page: Int, limit: Int): List<ClubImages> = get("clubs/$id/images", "page" to page, "limit" to limit)
        suspend fun getClubs(id: Long, page: Int, limit: Int): List<ClubBasic> = get("clubs/$id/clubs", "page" to page, "limit" to limit)

        /**
         * The path comes from the menu name, with "s" added for MANGA and the menus ordered before
         * it; e.g. ClubMenu.MANGA and club 5 give clubs/5/mangas.
         */
        suspend fun getContent(id: Long, menu: ClubMenu, page: Int, limit: Int): List<ContentBasic> =
            get("clubs/$id/${menu.name.lowercase()}" + if (menu <= ClubMenu.MANGA) "s" else "", "page" to page, "limit" to limit)

        suspend fun join(id: Long, join: Boolean) {
            // join = false posts to .../leave instead.
            client.post("$SERVER_URL/api/clubs/$id/${if (join) "join" else "leave"}")
        }
    }

    val users = UsersService
    val clubs = ClubsService
}
