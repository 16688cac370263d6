/*
 * Describes what MangaExtraQuery requests for each manga found by the id variable: character and
 * person roles, related titles, chronology, and score and status statistics. Small selection lists
 * are composed into larger ones. AnimeExtraQuerySelections also reads the first field of __root,
 * so changes to __mangas reach that query too. Properties must keep their order, since each list
 * is built from lists declared above it when the object initializes.
 */
package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.*
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.Query

public object MangaExtraQuerySelections {
  private val __poster: List<CompiledSelection> = listOf(CompiledField.Builder(name = "mainUrl", type = GraphQLString.type.notNull()).build())
  /**
   * Also used for person in __personRoles, so characters and persons select the same id, name,
   * russian and poster fields.
   */
  private val __character: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "russian", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "poster", type = Poster.type).selections(__poster).build()
  )
  /**
   * rolesRu is required both as a list and in each entry, so an empty list is allowed but a null
   * role is not.
   */
  private val __characterRoles: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "rolesRu", type = GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "character", type = Character.type.notNull()).selections(__character).build()
  )
  private val __personRoles: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "rolesRu", type = GraphQLString.type.notNull().list().notNull()).build(),
    CompiledField.Builder(name = "person", type = Person.type.notNull()).selections(__character).build()
  )
  /**
   * Declared before __anime and __manga, the first lists that need it.
   */
  private val __airedOn: List<CompiledSelection> = listOf(CompiledField.Builder(name = "date", type = ISO8601Date.type).build())
  private val __anime: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "russian", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "kind", type = AnimeKindEnum.type).build(),
    CompiledField.Builder(name = "score", type = GraphQLFloat.type).build(),
    CompiledField.Builder(name = "status", type = AnimeStatusEnum.type).build(),
    CompiledField.Builder(name = "airedOn", type = IncompleteDate.type).selections(__airedOn).build(),
    CompiledField.Builder(name = "poster", type = Poster.type).selections(__poster).build()
  )
  /**
   * Matches __anime except for the enum types used for kind and status.
   */
  private val __manga: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "russian", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "kind", type = MangaKindEnum.type).build(),
    CompiledField.Builder(name = "score", type = GraphQLFloat.type).build(),
    CompiledField.Builder(name = "status", type = MangaStatusEnum.type).build(),
    CompiledField.Builder(name = "airedOn", type = IncompleteDate.type).selections(__airedOn).build(),
    CompiledField.Builder(name = "poster", type = Poster.type).selections(__poster).build()
  )
  /**
   * relationText is required, while anime and manga are both nullable, so a reader must accept
   * either one being null.
   */
  private val __related: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "relationText", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "anime", type = Anime.type).selections(__anime).build(),
    CompiledField.Builder(name = "manga", type = Manga.type).selections(__manga).build()
  )
  private val __scoresStats: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "score", type = GraphQLInt.type.notNull()).build(),
    CompiledField.Builder(name = "count", type = GraphQLInt.type.notNull()).build()
  )
  private val __statusesStats: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "status", type = UserRateStatusEnum.type.notNull()).build(),
    CompiledField.Builder(name = "count", type = GraphQLInt.type.notNull()).build()
  )
  /**
   * All six fields are nullable lists of non-null elements: a whole list may be null, but no entry
   * within it.
   */
  private val __mangas: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "characterRoles", type = CharacterRole.type.notNull().list()).selections(__characterRoles).build(),
    CompiledField.Builder(name = "personRoles", type = PersonRole.type.notNull().list()).selections(__personRoles).build(),
    CompiledField.Builder(name = "related", type = Related.type.notNull().list()).selections(__related).build(),
    CompiledField.Builder(name = "chronology", type = Manga.type.notNull().list()).selections(__manga).build(),
    CompiledField.Builder(name = "scoresStats", type = ScoreStat.type.notNull().list()).selections(__scoresStats).build(),
    CompiledField.Builder(name = "statusesStats", type = StatusStat.type.notNull().list()).selections(__statusesStats).build()
  )
  /**
   * AnimeExtraQuerySelections reads __root[0] as a CompiledField, so this mangas field must stay
   * first and stay a CompiledField.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "mangas", type = Manga.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder(Query.__mangas_ids).value(CompiledVariable("id")).build())).selections(__mangas).build()
  )
}
