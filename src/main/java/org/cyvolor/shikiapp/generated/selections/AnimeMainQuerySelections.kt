/*
 * Describes, as compiled selections, what AnimeMainQuery requests: one root field, animes, taking
 * the id variable, with a detailed set of anime fields beneath it. Small lists are built first and
 * then referenced by larger ones. Object properties initialize top to bottom, so a list must stay
 * declared above any list that uses it. notNull() marks a field or list element that must be
 * present; anything without it may be null.
 */
package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.*
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.Query

public object AnimeMainQuerySelections {
  /**
   * Shared by airedOn and releasedOn, so changing it changes the date selected for both.
   */
  private val __airedOn: List<CompiledSelection> = listOf(CompiledField.Builder(name = "date", type = ISO8601Date.type).build())
  /**
   * Used for both poster and screenshots, and each of them selects only originalUrl.
   */
  private val __poster: List<CompiledSelection> = listOf(CompiledField.Builder(name = "originalUrl", type = GraphQLString.type.notNull()).build())
  private val __genres: List<CompiledSelection> = listOf(CompiledField.Builder(name = "russian", type = GraphQLString.type.notNull()).build())
  private val __studios: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build()
  )
  private val __externalLinks: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "kind", type = ExternalLinkKindEnum.type.notNull()).build(),
    CompiledField.Builder(name = "url", type = GraphQLString.type.notNull()).build()
  )
  /**
   * In a video only name may be null; url and imageUrl are required.
   */
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "name", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "url", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "imageUrl", type = GraphQLString.type.notNull()).build()
  )
  /**
   * userRate itself is nullable in __animes, but when present every field here except text is
   * non-null.
   */
  private val __userRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "status", type = UserRateStatusEnum.type.notNull()).build(),
    CompiledField.Builder(name = "score", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "episodes", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "rewatches", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.type).build()
  )
  /**
   * Types read inside out. Genre.type.notNull().list() is a nullable list of non-null genres,
   * while Studio.type.notNull().list().notNull() also makes the list itself required.
   */
  private val __animes: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "russian", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "kind", type = AnimeKindEnum.type).build(),
    CompiledField.Builder(name = "status", type = AnimeStatusEnum.type).build(),
    CompiledField.Builder(name = "score", type = GraphQLFloat.type).build(),
    CompiledField.Builder(name = "episodes", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "episodesAired", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "airedOn", type = IncompleteDate.type).selections(__airedOn).build(),
    CompiledField.Builder(name = "releasedOn", type = IncompleteDate.type).selections(__airedOn).build(),
    CompiledField.Builder(name = "descriptionHtml", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "franchise", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "url", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "poster", type = Poster.type).selections(__poster).build(),
    CompiledField.Builder(name = "genres", type = Genre.type.notNull().list()).selections(__genres).build(),
    CompiledField.Builder(name = "studios", type = Studio.type.notNull().list().notNull()).selections(__studios).build(),
    CompiledField.Builder(name = "licensors", type = GraphQLString.type.notNull().list()).build(),
    CompiledField.Builder(name = "fansubbers", type = GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "fandubbers", type = GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "externalLinks", type = ExternalLink.type.notNull().list()).selections(__externalLinks).build(),
    CompiledField.Builder(name = "videos", type = Video.type.notNull().list().notNull()).selections(__videos).build(),
    CompiledField.Builder(name = "screenshots", type = Screenshot.type.notNull().list().notNull()).selections(__poster).build(),
    CompiledField.Builder(name = "userRate", type = UserRate.type).selections(__userRate).build()
  )
  /**
   * The ids argument of animes takes its value from the query variable id when the request is
   * made; both the result list and its elements are non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "animes", type = Anime.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder(Query.__animes_ids).value(CompiledVariable("id")).build())).selections(__animes).build()
  )
}
