/*
 * Builds the screen-level Manga model for a detail page from the main and extra GraphQL query
 * results, combined with a franchise graph, a list of similar titles, a paged comment flow and the
 * favourite flag. Other helpers in this object turn individual roles, links and related entries
 * into list items. Enum values arriving as strings are matched against Kind, Status and
 * RelationKind case-insensitively. An unmatched value falls back to the enum's first entry instead
 * of failing. The franchise graph is narrowed to the direct neighbours of the current title and
 * grouped by relation type.
 */
package org.cyvolor.shikiapp.models.ui.mappers

import androidx.paging.PagingData
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.generated.MangaExtraQuery
import org.cyvolor.shikiapp.generated.MangaMainQuery
import org.cyvolor.shikiapp.generated.type.MangaKindEnum
import org.cyvolor.shikiapp.models.data.Franchise
import org.cyvolor.shikiapp.models.data.MangaBasic
import org.cyvolor.shikiapp.models.ui.Comment
import org.cyvolor.shikiapp.models.ui.Manga
import org.cyvolor.shikiapp.models.ui.Publisher
import org.cyvolor.shikiapp.models.ui.Statistics
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.utils.EXTERNAL_LINK_KINDS
import org.cyvolor.shikiapp.utils.ROLES_RUSSIAN
import org.cyvolor.shikiapp.utils.ResourceText
import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.convertScore
import org.cyvolor.shikiapp.utils.fromHtml
import org.cyvolor.shikiapp.utils.getSeason
import org.cyvolor.shikiapp.utils.getWatchStatus
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.RelationKind
import org.cyvolor.shikiapp.utils.enums.Status

/**
 * Stateless singleton, so create can be called from any caller without setup and each call returns
 * a fresh Manga.
 */
object MangaMapper {
    /**
     * Nullable server lists become empty lists, except genres, which stays null. The title reads
     * "russian / name" only when a Russian name exists. Score stats are keyed by the raw score
     * text, and status stats by the watch-status string resource for manga. Each Statistics sums
     * its counts into totalValue, so counts of 5, 3 and 2 give 10. favoured is wrapped in
     * AsyncData.Success so the screen starts in a loaded state.
     */
    fun create(
        main: MangaMainQuery.Data.Manga,
        extra: MangaExtraQuery.Data.Manga,
        franchise: Franchise,
        similar: List<MangaBasic>,
        comments: Flow<PagingData<Comment>>,
        favoured: Boolean
    ) = Manga(
        airedOn = main.airedOn?.date.convertDate(short = false),
        chapters = main.chapters.toString(),
        charactersAll = extra.characterRoles?.map { toBasicContent(it) } ?: emptyList(),
        charactersMain = extra.characterRoles?.filter { role -> role.rolesRu.contains(MAIN_ROLE) }?.map {
            // Main characters are those whose Russian role list contains MAIN_ROLE ("Главная").
            toBasicContent(it)
        } ?: emptyList(),
        chronology = extra.chronology?.map { mangaChronology ->
            mangaChronology.run {
                // An empty or missing Russian title falls back to the original name. Kind is
                // compared case-insensitively with the enum names, so "Manhwa" and "manhwa" match
                // the same entry, and an unknown kind yields Kind.entries.first(). Status is
                // handled the same way.
                Content(
                    id = id,
                    title = russian.orEmpty().ifEmpty { name },
                    poster = poster?.mainUrl ?: "",
                    kind = Kind.entries.find { it.name.equals(kind, true) } ?: Kind.entries.first(),
                    season = getSeason(airedOn?.date, kind),
                    score = score?.convertScore(),
                    status = Status.entries.find { it.name.equals(status?.rawValue, true) } ?: Status.entries.first()
                )
            }
        } ?: emptyList(),
        comments = comments,
        description = main.descriptionHtml.fromHtml(),
        favoured = AsyncData.Success(favoured),
        franchise = main.franchise ?: "",
        franchiseList = run {
            // Only edges leaving currentId are kept, so relations between other franchise members
            // are dropped. For example, with edges A→B (sequel), A→C (side story) and B→D, where A
            // is current, only B and C appear. The groups are then re-inserted in
            // RelationKind.order through associate, which keeps that sort order in the resulting
            // map.
            franchise.let {
                // The target node is found by building an id map from all nodes. A link whose
                // targetId has no node still produces an entry, with an empty title and poster.
                it.links.filter { link -> link.sourceId == it.currentId }
                    .map { link ->
                        val node = it.nodes.associateBy { node -> node.id }[link.targetId]
                        // linkedType is decided only by whether the node URL contains "/animes".
                        // Any other URL, or a missing one, counts as MANGA.
                        org.cyvolor.shikiapp.models.ui.Franchise(
                            id = node?.id.toString(),
                            title = node?.name ?: "",
                            poster = node?.imageUrl ?: "",
                            year = getSeason(node?.year, node?.kind),
                            kind = Kind.entries.find { kind -> kind.name.equals(node?.kind, true) }
                                ?: Kind.entries.first(),
                            relationType = RelationKind.entries.find { kind -> kind.name.equals(link.relation, true) }
                                ?: RelationKind.entries.first(),
                            linkedType = if (node?.url?.contains("/animes") == true) LinkedType.ANIME else LinkedType.MANGA
                        )
                    }
            }.groupBy { it.relationType }
        }.let { grouped -> grouped.entries.sortedBy { it.key.order }.associate { it.key to it.value } },
        genres = main.genres?.map { it.russian },
        id = main.id,
        isOngoing = Status.ONGOING.name.equals(main.status?.rawValue, true),
        kindEnum = Kind.entries.find { it.name.equals(main.kind?.rawValue, true) } ?: Kind.entries.first(),
        kindString = run {
            // This is the same case-insensitive match used for kindEnum, but it returns the
            // entry's title. An unrecognised or null kind shows the first Kind's title.
            Kind.entries.find { kind -> kind.name.equals(main.kind?.rawValue, true) }?.title
                ?: Kind.entries.first().title
        },
        kindTitle = if (main.kind == MangaKindEnum.light_novel || main.kind == MangaKindEnum.novel) {
            // Both light_novel and novel map to the ranobe label.
            R.string.text_ranobe
        } else {
            // Every other kind, including a null kind, is labelled as manga.
            R.string.text_manga
        },
        licenseNameLocalized = main.licenseNameRu ?: "",
        licensors = main.licensors ?: emptyList(),
        links = main.externalLinks
            ?.filter { link -> EXTERNAL_LINK_KINDS.any { it.key == link.kind.rawValue } }
            ?.map { mapper(it) }
            ?: emptyList(),
        personAll = extra.personRoles?.map { toBasicContent(it) } ?: emptyList(),
        personMain = extra.personRoles?.filter { role -> role.rolesRu.any { ROLES_RUSSIAN.contains(it) } }
            ?.map {
                // Staff are kept when any of their Russian roles appears in ROLES_RUSSIAN;
                // everyone stays in personAll regardless.
                toBasicContent(it)
            } ?: emptyList(),
        poster = main.poster?.originalUrl ?: "",
        publisher = main.publishers.map { Publisher(id = it.id, title = it.name) }.firstOrNull(),
        related = extra.related?.map { mapper(it) } ?: emptyList(),
        releasedOn = main.releasedOn?.date.convertDate(short = false),
        score = main.score.convertScore(),
        similar = similar.map { toContent(it) },
        stats = Pair(
            extra.scoresStats?.let { stats ->
                Statistics(
                    totalValue = stats.sumOf { it.count },
                    statistics = stats.associate { stat -> ResourceText.StaticString(stat.score.toString()) to stat.count.toString() }
                )
            },
            extra.statusesStats?.let { stats ->
                Statistics(
                    totalValue = stats.sumOf { it.count },
                    statistics = stats.associate { stat ->
                        ResourceText.StringResource(
                            getWatchStatus(
                                stat.status.rawValue,
                                LinkedType.MANGA
                            )
                        ) to stat.count.toString()
                    }
                )
            }
        ),
        status = Status.entries.find { it.name.equals(main.status?.rawValue, true) }?.mangaTitle
            ?: Status.entries.first().mangaTitle,
        title = if (main.russian.isNullOrEmpty()) main.name else "${main.russian} / ${main.name}",
        userRate = AsyncData.Success(main.userRate?.run {
            // Some arguments are passed by position between named ones, so their order must match
            // UserRate's parameter order. The timestamps are set to the moment of mapping rather
            // than coming from the server. A score of 0 displays as "-", while 8 displays as "8".
            // With no user rate the result is Success(null), not an error state.
            UserRate(
                chapters = chapters,
                main.id,
                createdAt = OffsetDateTime.now(),
                episodes = episodes,
                0,
                "",
                "",
                id = id.toLong(),
                kind = (Kind.entries.find { it.name.equals(main.kind?.rawValue, true) } ?: Kind.entries.first()).title,
                posterImage = main.poster?.originalUrl ?: "",
                rewatches = rewatches,
                score = score,
                scoreString = score.takeIf { score != 0 }?.toString() ?: "-",
                status = status.rawValue,
                text = text,
                title = main.russian.orEmpty().ifEmpty { main.name },
                updatedAt = OffsetDateTime.now(),
                volumes = volumes
            )
        }),
        url = main.url,
        volumes = main.volumes.toString()
    )
}
