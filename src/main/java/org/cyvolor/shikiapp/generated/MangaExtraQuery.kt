/*
 * Describes the manga extra-data request, whose Data also serves the anime extra query: character
 * and person roles, related titles, the chronology, and score and status statistics for one id.
 * Each section is a nullable list, so a title can return some sections and not others, and callers
 * check each one. Nested Poster and AiredOn types repeat under each parent, so values from
 * different sections are different classes even when their fields match.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.adapter.MangaExtraQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.MangaExtraQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.MangaExtraQuerySelections
import org.cyvolor.shikiapp.generated.type.*

data class MangaExtraQuery(val id: String) : Query<MangaExtraQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    MangaExtraQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }
  override fun adapter(): Adapter<Data> = MangaExtraQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = org.cyvolor.shikiapp.generated.type.Query.type)
    .selections(selections = MangaExtraQuerySelections.__root).build()

  // Filled from the mangas key, which the anime extra document also produces through its alias.
  data class Data(val mangas: List<Manga>) : Query.Data {
    data class Manga(
      val characterRoles: List<CharacterRole>?,
      val personRoles: List<PersonRole>?,
      val related: List<Related>?,
      val chronology: List<Chronology>?,
      val scoresStats: List<ScoresStat>?,
      val statusesStats: List<StatusesStat>?
    ) {
      /**
       * rolesRu is a non-null list and character a required object, so an entry lacking either
       * fails parsing.
       */
      data class CharacterRole(val rolesRu: List<String>, val character: Character) {
        data class Character(val id: String, val name: String, val russian: String?, val poster: Poster?) {
          data class Poster(val mainUrl: String)
        }
      }
      data class PersonRole(val rolesRu: List<String>, val person: Person) {
        data class Person(val id: String, val name: String, val russian: String?, val poster: Poster?) {
          data class Poster(val mainUrl: String)
        }
      }
      /**
       * anime and manga are both nullable, so callers check each one to find the related title.
       */
      data class Related(val relationText: String, val anime: Anime?, val manga: Manga?) {
        data class Anime(
          val id: String,
          val name: String,
          val russian: String?,
          val kind: AnimeKindEnum?,
          val score: Double?,
          val status: AnimeStatusEnum?,
          val airedOn: AiredOn?,
          val poster: Poster?
        ) {
          data class AiredOn(val date: String?)
          data class Poster(val mainUrl: String)
        }
        data class Manga(
          val id: String,
          val name: String,
          val russian: String?,
          val kind: MangaKindEnum?,
          val score: Double?,
          val status: MangaStatusEnum?,
          val airedOn: AiredOn?,
          val poster: Poster?
        ) {
          data class AiredOn(val date: String?)
          data class Poster(val mainUrl: String)
        }
      }
      /**
       * kind is a plain String here, unlike the enum kinds in Related, and status uses the manga
       * status enum.
       */
      data class Chronology(
        val id: String,
        val name: String,
        val russian: String?,
        val kind: String?,
        val score: Double?,
        val status: MangaStatusEnum?,
        val airedOn: AiredOn?,
        val poster: Poster?
      ) {
        data class AiredOn(val date: String?)
        data class Poster(val mainUrl: String)
      }
      /**
       * One entry per score with its count, e.g. (10, 120) and (9, 80) mean a count of 120 for
       * score 10 and 80 for score 9.
       */
      data class ScoresStat(val score: Int, val count: Int)
      /**
       * Counts per user list status, in the same shape as the score statistics.
       */
      data class StatusesStat(val status: UserRateStatusEnum, val count: Int)
    }
  }

  companion object {
    const val OPERATION_ID: String = "f8d40f629762ec34b4ea96ccc2929a4d5ca8af6862950883d112b29de5d7e230"
    /**
     * The anime extra document repeats these selections under an alias, so edit both together.
     */
    val OPERATION_DOCUMENT: String
      get() = "query MangaExtra(${'$'}id: String!) { mangas(ids: ${'$'}id) { characterRoles { rolesRu character { id name russian poster { mainUrl } } } personRoles { rolesRu person { id name russian poster { mainUrl } } } related { relationText anime { id name russian kind score status airedOn { date } poster { mainUrl } } manga { id name russian kind score status airedOn { date } poster { mainUrl } } } chronology { id name russian kind score status airedOn { date } poster { mainUrl } } scoresStats { score count } statusesStats { status count } } }"
    const val OPERATION_NAME: String = "MangaExtra"
  }
}
