/*
 * Builds the anime page model from the main and extra query results, the franchise graph and the
 * similar titles. create reads most fields from the main result and takes characters, staff,
 * relations, chronology and statistics from the extra result. franchiseList turns the graph into
 * entries grouped by relation. The shared helpers in Common (kindOf, statusOf, content, mapper,
 * toBasicContent) keep this mapping in line with the manga page. Comments and the favourite flag
 * are passed in and wrapped as they are.
 */
package org.cyvolor.shikiapp.models.ui.mappers

import androidx.paging.PagingData
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.generated.AnimeMainQuery
import org.cyvolor.shikiapp.generated.MangaExtraQuery
import org.cyvolor.shikiapp.models.data.AnimeBasic
import org.cyvolor.shikiapp.models.data.Franchise
import org.cyvolor.shikiapp.models.ui.Anime
import org.cyvolor.shikiapp.models.ui.Comment
import org.cyvolor.shikiapp.models.ui.Statistics
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.models.ui.Video
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.utils.EXTERNAL_LINK_KINDS
import org.cyvolor.shikiapp.utils.ROLES_RUSSIAN
import org.cyvolor.shikiapp.utils.ResourceText
import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.convertScore
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.RelationKind
import org.cyvolor.shikiapp.utils.fromHtml
import org.cyvolor.shikiapp.utils.getSeason
import org.cyvolor.shikiapp.utils.getWatchStatus
import org.cyvolor.shikiapp.models.ui.Franchise as FranchiseItem

/** The anime page from its two queries, the franchise graph and similar titles, as MangaMapper does for manga. */
object AnimeMapper {
    /**
     * kindEnum is worked out once because both the page and the user rate use its kind. The title
     * joins the Russian and original names, so russian "X" and name "Y" give "X / Y"; when russian
     * is null or empty it is just the original name.
     */
    fun create(
        anime: AnimeMainQuery.Data.Anime,
        extra: MangaExtraQuery.Data.Manga,
        franchise: Franchise,
        similar: List<AnimeBasic>,
        comments: Flow<PagingData<Comment>>,
        favoured: Boolean
    ) = anime.run {
        // An unknown or missing kind falls back to the first Kind entry instead of failing.
        val kindEnum = kindOf(kind?.rawValue) ?: Kind.entries.first()
        // Missing role lists become empty, so the main and full lists built from them are empty
        // too.
        val characters = extra.characterRoles.orEmpty()
        val staff = extra.personRoles.orEmpty()
        Anime(
            id = id,
            title = if (russian.isNullOrEmpty()) name else "$russian / $name",
            url = url,
            poster = poster?.originalUrl.orEmpty(),
            kind = kindEnum,
            status = statusOf(status?.rawValue).title,
            airedOn = airedOn?.date.convertDate(short = false),
            releasedOn = releasedOn?.date.convertDate(short = false),
            episodes = episodes.toString(),
            episodesAired = episodesAired.toString(),
            duration = "",
            studio = studios.firstOrNull()?.name,
            score = score.convertScore(),
            genres = genres?.map { it.russian },
            description = descriptionHtml.fromHtml(),
            charactersMain = characters.filter { MAIN_ROLE in it.rolesRu }.map { toBasicContent(it) },
            charactersAll = characters.map { toBasicContent(it) },
            personMain = staff.filter { it.rolesRu.any(ROLES_RUSSIAN::contains) }.map { toBasicContent(it) },
            personAll = staff.map { toBasicContent(it) },
            related = extra.related.orEmpty().map { mapper(it) },
            chronology = extra.chronology.orEmpty().map {
                // Chronology cards use the smaller mainUrl poster, unlike the page itself, which
                // uses originalUrl.
                it.run { content(id, name, russian, kind, score, status?.rawValue, airedOn?.date, poster?.mainUrl) }
            },
            franchiseList = franchiseList(franchise),
            similar = similar.map { toContent(it) },
            stats = statistics(extra.scoresStats?.map { ResourceText.StaticString(it.score.toString()) to it.count }) to
                statistics(extra.statusesStats?.map {
                    // Statuses are labelled with their anime watch-status string. Each half of
                    // stats is null when its source list is absent.
                    ResourceText.StringResource(getWatchStatus(it.status.rawValue, LinkedType.ANIME)) to it.count
                }),
            fansubbers = fansubbers,
            fandubbers = fandubbers,
            links = externalLinks.orEmpty().filter { it.kind.rawValue in EXTERNAL_LINK_KINDS }.map { mapper(it) },
            screenshots = screenshots.map { it.originalUrl },
            videos = videos.map { Video(it.name, it.imageUrl, it.url) },
            comments = comments,
            favoured = AsyncData.Success(favoured),
            userRate = AsyncData.Success(userRate?.let {
                // One timestamp fills both createdAt and updatedAt. Chapters and volumes are 0 and
                // the full chapter and volume counts are empty, while fullEpisodes takes the
                // anime's episode count. A score of 0 shows as "-".
                val now = OffsetDateTime.now()
                // The arguments are positional, so they must follow UserRate's parameter order.
                UserRate(
                    0, id, now, it.episodes, episodes, "", "", it.id.toLong(), kindEnum.title, poster?.originalUrl.orEmpty(),
                    it.rewatches, it.score, if (it.score == 0) "-" else it.score.toString(), it.status.rawValue, it.text,
                    titleOf(name, russian), now, 0
                )
            })
        )
    }

    /**
     * The total is the sum of all counts, and each label maps to its count as text. For example,
     * (10, 5) and (9, 3) give a total of 8 with "5" and "3". A null list gives null.
     */
    private fun statistics(stats: List<Pair<ResourceText, Int>>?) =
        stats?.let { Statistics(it.sumOf { stat -> stat.second }, it.associate { (key, count) -> key to count.toString() }) }

    /** The current title's direct neighbours, grouped by relation in RelationKind.order. */
    private fun franchiseList(franchise: Franchise) = franchise.run {
        // Nodes are indexed by id so each link's target is found directly. Only links that leave
        // currentId are kept, so neighbours of neighbours are not listed.
        val byId = nodes.associateBy { it.id }
        links.filter { it.sourceId == currentId }.map { link ->
            val node = byId[link.targetId]
            // A link whose target node is missing gets an empty title and poster. The relation is
            // matched to a RelationKind by name ignoring case, with OTHER as the fallback. A node
            // whose url contains "/animes" is anime and any other is manga. The groups are sorted
            // by each RelationKind's order.
            FranchiseItem(
                id = node?.id.toString(),
                title = node?.name.orEmpty(),
                poster = node?.imageUrl.orEmpty(),
                year = getSeason(node?.year, node?.kind),
                kind = kindOf(node?.kind) ?: Kind.entries.first(),
                relationType = RelationKind.entries.find { it.name.equals(link.relation, true) } ?: RelationKind.OTHER,
                linkedType = if (node?.url?.contains("/animes") == true) LinkedType.ANIME else LinkedType.MANGA
            )
        }.groupBy { it.relationType }.toSortedMap(compareBy { it.order })
    }
}
