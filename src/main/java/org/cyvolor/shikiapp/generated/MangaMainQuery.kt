/*
 * Describes the manga main-page request and its typed result. It is shaped like the anime main
 * query, but with manga fields: licensed Russian name, volumes, chapters and publishers in place
 * of episodes, studios, dubbers, videos and screenshots. The constructor id is the only variable,
 * and adapter() parses through the manga main response adapter.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.adapter.MangaMainQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.MangaMainQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.MangaMainQuerySelections
import org.cyvolor.shikiapp.generated.type.*

data class MangaMainQuery(val id: String) : Query<MangaMainQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    MangaMainQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }
  override fun adapter(): Adapter<Data> = MangaMainQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = org.cyvolor.shikiapp.generated.type.Query.type)
    .selections(selections = MangaMainQuerySelections.__root).build()

  data class Data(val mangas: List<Manga>) : Query.Data {
    // volumes and chapters are non-null, so a response lacking either fails parsing instead of
    // giving null.
    data class Manga(
      val id: String,
      val name: String,
      val russian: String?,
      val licenseNameRu: String?,
      val kind: MangaKindEnum?,
      val status: MangaStatusEnum?,
      val score: Double?,
      val volumes: Int,
      val chapters: Int,
      val airedOn: AiredOn?,
      val releasedOn: ReleasedOn?,
      val descriptionHtml: String?,
      val franchise: String?,
      val url: String,
      val poster: Poster?,
      val genres: List<Genre>?,
      val publishers: List<Publisher>,
      val licensors: List<String>?,
      val externalLinks: List<ExternalLink>?,
      val userRate: UserRate?
    ) {
      data class AiredOn(val date: String?)
      data class ReleasedOn(val date: String?)
      /**
       * As on the anime main page, the poster here is the original-size url.
       */
      data class Poster(val originalUrl: String)
      data class Genre(val russian: String)
      data class Publisher(val id: String, val name: String)
      data class ExternalLink(val kind: ExternalLinkKindEnum, val url: String)
      /**
       * The rate carries chapters, volumes, episodes and rewatches together. Only text may be
       * null, and the whole rate is null when none is returned.
       */
      data class UserRate(
        val id: String,
        val status: UserRateStatusEnum,
        val score: Int,
        val chapters: Int,
        val volumes: Int,
        val episodes: Int,
        val rewatches: Int,
        val text: String?
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "68feb4a7f97888d5ec3e6f4b04a6ec7f7ae91581b1d69457c025686befea65fa"
    /**
     * Each field selected here needs a property in Manga and a branch in its response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() = "query MangaMain(${'$'}id: String!) { mangas(ids: ${'$'}id) { id name russian licenseNameRu kind status score volumes chapters airedOn { date } releasedOn { date } descriptionHtml franchise url poster { originalUrl } genres { russian } publishers { id name } licensors externalLinks { kind url } userRate { id status score chapters volumes episodes rewatches text } } }"
    const val OPERATION_NAME: String = "MangaMain"
  }
}
