/*
 * Turns the REST character and person responses into their page models. The character's poster
 * comes from the GraphQL result, and the favourite flag is wrapped as loaded data.
 */
package org.cyvolor.shikiapp.models.ui.mappers

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.generated.CharacterQuery
import org.cyvolor.shikiapp.models.data.CharacterFull
import org.cyvolor.shikiapp.models.data.PersonFull
import org.cyvolor.shikiapp.models.ui.Character
import org.cyvolor.shikiapp.models.ui.Comment
import org.cyvolor.shikiapp.models.ui.Person
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.utils.extensions.toFullUri
import org.cyvolor.shikiapp.utils.fromHtml

/** The character page: the REST character, its poster from GraphQL and the comments. */
object CharacterMapper {
    /**
     * Related works list anime before manga, each with the character's role as the relation text,
     * which is empty when the role is missing.
     */
    fun create(character: CharacterFull, image: CharacterQuery.Data.Character, comments: Flow<PagingData<Comment>>) =
        character.run {
            Character(
                id = id.toString(),
                url = url.toFullUri().toString(),
                poster = image.poster?.originalUrl.orEmpty(),
                russian = russian,
                japanese = japanese,
                altName = altName,
                description = descriptionHtml.fromHtml(),
                relatedList = (animes + mangas).map { toContent(it).related(it.role.orEmpty()) },
                seyu = seyu.map { it.toBasicContent() },
                comments = comments,
                favoured = AsyncData.Success(favoured)
            )
        }
}

/**
 * The person page. The favourite kind follows the work: voice roles make a seyu, manga a mangaka,
 * anime staff a producer; favoured is the flag of that kind.
 */
fun mapper(person: PersonFull, comments: Flow<PagingData<Comment>>) = person.run {
    // The branches are tried in order, so a person with voice roles is a seyu even if they also
    // have manga works. For example, no roles and one manga work give "mangaka".
    val (kind, favoured) = when {
        roles.isNotEmpty() -> "seyu" to seyuFavoured
        works.any { it.manga != null } -> "mangaka" to mangakaFavoured
        works.isNotEmpty() -> "producer" to producerFavoured
        else -> "person" to personFavoured
    }
    // The job title joins the distinct roles, so Director, Director, Script gives "Director,
    // Script". Works with neither anime nor manga are dropped, and anime wins when both exist. A
    // character voiced in several roles appears once, by id.
    Person(
        id = id,
        url = url.toFullUri().toString(),
        poster = image.original,
        name = titleOf(name, russian),
        japanese = japanese,
        jobTitle = works.map { it.role }.distinct().joinToString(", "),
        birthday = "",
        website = website.orEmpty(),
        kind = kind,
        works = works.mapNotNull { work -> (work.anime ?: work.manga)?.let { toContent(it).related(work.role) } },
        characters = roles.flatMap { it.characters }.distinctBy { it.id }.map { it.toBasicContent() },
        comments = comments,
        favoured = AsyncData.Success(favoured)
    )
}
