/*
 * Runs the app's GraphQL queries. Each function builds a query and sends it through
 * requestWithCache under a key made from its kind and arguments, then reduces the answer, mostly
 * to the first item of a list. The Apollo client is built on first use and kept with the server
 * URL it was made for. The Ktor engine wraps Network.client, so GraphQL requests pass through the
 * same auth and status checks as REST ones.
 */
package org.cyvolor.shikiapp.network.client

import com.apollographql.apollo.ApolloClient
import org.cyvolor.shikiapp.generated.AnimeExtraQuery
import org.cyvolor.shikiapp.generated.AnimeMainQuery
import org.cyvolor.shikiapp.generated.AnimeTopicQuery
import org.cyvolor.shikiapp.generated.AnimesQuery
import org.cyvolor.shikiapp.generated.CharacterQuery
import org.cyvolor.shikiapp.generated.CharacterTopicQuery
import org.cyvolor.shikiapp.generated.MangaExtraQuery
import org.cyvolor.shikiapp.generated.MangaMainQuery
import org.cyvolor.shikiapp.generated.MangaTopicQuery
import org.cyvolor.shikiapp.generated.UsersQuery
import org.cyvolor.shikiapp.generated.type.OrderEnum
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.utils.SERVER_URL
import org.cyvolor.shikiapp.utils.convertScore
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.Status
import org.cyvolor.shikiapp.utils.extensions.requestWithCache
import org.cyvolor.shikiapp.utils.getSeason

/** The site's GraphQL API over [Network.client] (so it carries the user's token); answers are ETag-cached. */
object GraphQL {
    /**
     * Null until client is first read; after that it holds the latest client paired with the URL
     * it was built for.
     */
    private var apollo: Pair<String, ApolloClient>? = null

    // Built again when the server setting changes
    private val client: ApolloClient
        get() = apollo?.takeIf { it.first == SERVER_URL }?.second ?: ApolloClient.Builder()
            .serverUrl("$SERVER_URL/api/graphql")
            .httpEngine(KtorEngine(Network.client))
            .build()
            .also { apollo = SERVER_URL to it }

    suspend fun getAnimeTopic(id: String) =
        client.requestWithCache("anime-topic-$id", AnimeTopicQuery(id)) { it.animes.first() }

    suspend fun getAnimeMain(id: String) =
        client.requestWithCache("anime-main-$id", AnimeMainQuery(id)) { it.animes.first() }

    suspend fun getAnimeExtra(id: String) =
        client.requestWithCache("anime-extra-$id", AnimeExtraQuery(id)) { it.mangas.first() }

    /**
     * first() throws NoSuchElementException when no manga has this id; MangaViewModel's catch
     * turns that into an Error page.
     */
    suspend fun getMangaTopic(id: String) =
        client.requestWithCache("manga-topic-$id", MangaTopicQuery(id)) { it.mangas.first() }

    suspend fun getMangaMain(id: String) =
        client.requestWithCache("manga-main-$id", MangaMainQuery(id)) { it.mangas.first() }

    suspend fun getMangaExtra(id: String) =
        client.requestWithCache("manga-extra-$id", MangaExtraQuery(id)) { it.mangas.first() }

    /**
     * Character queries take a list of ids; one id is sent and the first match kept.
     */
    suspend fun getCharacter(id: String) =
        client.requestWithCache("character-$id", CharacterQuery(listOf(id))) { it.characters.first() }

    suspend fun getCharacterTopic(id: String) =
        client.requestWithCache("character-topic-$id", CharacterTopicQuery(listOf(id))) { it.characters.first() }

    /**
     * Ten popular ongoing anime under one fixed cache key that every call shares.
     */
    suspend fun getTrending(): List<Content> =
        client.requestWithCache("trending", AnimesQuery(OrderEnum.popularity, "ongoing", 10)) { it.toContent() }

    suspend fun getRandom(): List<Content> =
        client.requestWithCache("random", AnimesQuery(OrderEnum.random, null, 10)) { it.toContent() }

    /**
     * Search, page and limit are all in the key, so each page of each search has its own entry;
     * e.g. "users-ab-2-20".
     */
    suspend fun getUsers(search: String, page: Int, limit: Int) =
        client.requestWithCache("users-$search-$page-$limit", UsersQuery(search, page, limit)) { it.users }

    /**
     * Each anime becomes a list card: the Russian title or the name, an empty poster when missing,
     * kind and status matched by name without case (falling back to TV and RELEASED), and a season
     * taken from the air date and kind.
     */
    private fun AnimesQuery.Data.toContent() = animes.map {
        Content(
            id = it.id,
            title = it.russian.orEmpty().ifEmpty { it.name },
            poster = it.poster?.mainUrl ?: "",
            kind = Kind.entries.find { kind -> kind.name.equals(it.kind?.rawValue, true) } ?: Kind.TV,
            season = getSeason(it.airedOn?.date, it.kind?.rawValue),
            score = it.score.convertScore(),
            status = Status.entries.find { status -> status.name.equals(it.status?.rawValue, true) } ?: Status.RELEASED,
        )
    }
}
