/*
 * Holds the conversions that the anime, manga, catalogue and topic mappers share. content is the
 * one place where a title becomes a card: it resolves the title, kind, season, score and status.
 * related, basic and the mapper overloads build on it. Kind and status are matched to enum names
 * ignoring case.
 */
package org.cyvolor.shikiapp.models.ui.mappers

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.generated.AnimeMainQuery
import org.cyvolor.shikiapp.generated.MangaExtraQuery
import org.cyvolor.shikiapp.generated.MangaMainQuery
import org.cyvolor.shikiapp.models.data.ContentBasic
import org.cyvolor.shikiapp.models.data.Topic
import org.cyvolor.shikiapp.models.ui.Comment
import org.cyvolor.shikiapp.models.ui.ExternalLink
import org.cyvolor.shikiapp.models.ui.NewsDetail
import org.cyvolor.shikiapp.models.ui.Related
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.models.ui.list.News
import org.cyvolor.shikiapp.utils.EXTERNAL_LINK_KINDS
import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.convertScore
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.Status
import org.cyvolor.shikiapp.utils.fromHtml
import org.cyvolor.shikiapp.utils.getSeason
import org.cyvolor.shikiapp.models.data.Comment as CommentData
import org.cyvolor.shikiapp.models.data.News as NewsData

// Parts shared by the anime and manga queries, the REST lists and the topics

/** The role of a title's main characters. */
internal const val MAIN_ROLE = "Главная"

/**
 * Returns null when no entry matches, leaving the fallback to the caller.
 */
internal fun kindOf(raw: String?) = Kind.entries.find { it.name.equals(raw, true) }

/**
 * Unlike kindOf, this falls back to the first Status entry itself.
 */
internal fun statusOf(raw: String?) = Status.entries.find { it.name.equals(raw, true) } ?: Status.entries.first()

/**
 * Prefers the Russian name; a null or empty Russian name gives the original name.
 */
internal fun titleOf(name: String, russian: String?) = russian.orEmpty().ifEmpty { name }

/**
 * Ids arrive as numbers or strings and are stored as text. The season label is derived from the
 * date and the raw kind, and an unmatched kind falls back to the first Kind entry.
 */
internal fun content(id: Any, name: String, russian: String?, kind: String?, score: Double?, status: String?, date: String?, poster: String?) =
    Content(
        id = id.toString(),
        title = titleOf(name, russian),
        poster = poster.orEmpty(),
        kind = kindOf(kind) ?: Kind.entries.first(),
        season = getSeason(date, kind),
        score = score.convertScore(),
        status = statusOf(status)
    )

/**
 * Used when a relation has neither an anime nor a manga: id "0" and an empty title and poster.
 */
private val none = content(0, "", null, null, null, null, null, null)

/**
 * The link type follows the card's kind.
 */
internal fun Content.related(text: String) = Related(id, title, poster, score, status, kind, season, text, kind.linkedType)

private fun basic(id: Any, name: String, russian: String?, poster: String?) =
    BasicContent(id.toString(), titleOf(name, russian), poster.orEmpty())

/**
 * Shows the site name from EXTERNAL_LINK_KINDS, or the raw kind when that map has no entry for it.
 */
private fun link(kind: String, url: String) = ExternalLink(EXTERNAL_LINK_KINDS[kind] ?: kind, url)

/**
 * A score that is not a number reaches convertScore as null.
 */
fun toContent(item: ContentBasic) =
    item.run { content(id, name, russian, kind, score?.toDoubleOrNull(), status, airedOn, image.original) }

internal fun ContentBasic.toBasicContent() = basic(id, name, russian, image.original)

fun toBasicContent(role: MangaExtraQuery.Data.Manga.CharacterRole) = role.character.run { basic(id, name, russian, poster?.mainUrl) }
fun toBasicContent(role: MangaExtraQuery.Data.Manga.PersonRole) = role.person.run { basic(id, name, russian, poster?.mainUrl) }

fun mapper(link: MangaMainQuery.Data.Manga.ExternalLink) = link(link.kind.rawValue, link.url)
fun mapper(link: AnimeMainQuery.Data.Anime.ExternalLink) = link(link.kind.rawValue, link.url)

fun mapper(related: MangaExtraQuery.Data.Manga.Related) = related.run {
    // The anime is tried first, then the manga, then the empty card.
    anime?.run { content(id, name, russian, kind?.rawValue, score, status?.rawValue, airedOn?.date, poster?.mainUrl) }
        ?: manga?.run { content(id, name, russian, kind?.rawValue, score, status?.rawValue, airedOn?.date, poster?.mainUrl) }
        ?: none
}.related(related.relationText)

/** The updates feed as title cards; updates without a linked anime are left out. */
fun PagingData<Topic>.toAnimeContent(): PagingData<Content> = filter { it.linked != null }.map { toContent(it.linked!!) }

/**
 * Uses the x48 avatar and the short date form.
 */
fun CommentData.mapper() = Comment(id, user.id, user.nickname, user.image.x48, htmlBody.fromHtml(), createdAt.convertDate(short = true))

/**
 * Collects each img tag's src in order, so <img src="a.jpg"> gives a.jpg. Null text gives an empty
 * list.
 */
private fun String?.images() = Regex("<img[^>]+src=\"([^\"]+)\"").findAll(orEmpty()).map { it.groupValues[1] }.toList()

/** A feed card; the poster is the topic's first picture. */
fun NewsData.mapper() = News(id, topicTitle, (htmlFooter + htmlBody).images().firstOrNull().orEmpty(), createdAt.convertDate(short = true), user.nickname)

/**
 * The body becomes the text, and only the footer's pictures go to the viewer. The date uses the
 * long form.
 */
fun NewsData.mapper(comments: Flow<PagingData<Comment>>) = NewsDetail(
    title = topicTitle,
    author = user.nickname,
    avatar = user.image.x160,
    date = createdAt.convertDate(short = false),
    text = htmlBody.fromHtml(),
    images = htmlFooter.images(),
    comments = comments
)
