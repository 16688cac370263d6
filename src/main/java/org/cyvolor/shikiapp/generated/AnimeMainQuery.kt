/*
 * Declares the anime main-page request for the Apollo client and the typed result it parses into.
 * The constructor id becomes the single variable. adapter() hands parsing to the response adapter,
 * which builds Data with one Anime per returned element. Nullable properties mirror fields the
 * document allows to be null; non-null ones such as episodes, url, studios or videos make parsing
 * fail when absent.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.adapter.AnimeMainQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.AnimeMainQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.AnimeMainQuerySelections
import org.cyvolor.shikiapp.generated.type.*

data class AnimeMainQuery(val id: String) : Query<AnimeMainQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    AnimeMainQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }
  override fun adapter(): Adapter<Data> = AnimeMainQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = org.cyvolor.shikiapp.generated.type.Query.type)
    .selections(selections = AnimeMainQuerySelections.__root).build()

  // The id goes to the ids filter, so the result arrives as a list even for one title.
  data class Data(val animes: List<Anime>) : Query.Data {
    data class Anime(
      val id: String,
      val name: String,
      val russian: String?,
      val kind: AnimeKindEnum?,
      val status: AnimeStatusEnum?,
      val score: Double?,
      val episodes: Int,
      val episodesAired: Int,
      val airedOn: AiredOn?,
      val releasedOn: ReleasedOn?,
      val descriptionHtml: String?,
      val franchise: String?,
      val url: String,
      val poster: Poster?,
      val genres: List<Genre>?,
      val studios: List<Studio>,
      val licensors: List<String>?,
      val fansubbers: List<String>,
      val fandubbers: List<String>,
      val externalLinks: List<ExternalLink>?,
      val videos: List<Video>,
      val screenshots: List<Screenshot>,
      val userRate: UserRate?
    ) {
      data class AiredOn(val date: String?)
      data class ReleasedOn(val date: String?)
      /**
       * The main page selects the original-size poster, where the list queries select mainUrl.
       */
      data class Poster(val originalUrl: String)
      data class Genre(val russian: String)
      data class Studio(val id: String, val name: String)
      data class ExternalLink(val kind: ExternalLinkKindEnum, val url: String)
      data class Video(val name: String?, val url: String, val imageUrl: String)
      data class Screenshot(val originalUrl: String)
      /**
       * This is null when the response has no rate for the title; inside a rate, only text may be
       * null.
       */
      data class UserRate(
        val id: String,
        val status: UserRateStatusEnum,
        val score: Int,
        val episodes: Int,
        val rewatches: Int,
        val text: String?
      )
    }
  }

  companion object {
    const val OPERATION_ID: String = "9a317816d930da1e63e61d5a68e6f1a7c76cee8af7335b822af2bf734de8597a"
    val OPERATION_DOCUMENT: String
      get() = "query AnimeMain(${'$'}id: String!) { animes(ids: ${'$'}id) { id name russian kind status score episodes episodesAired airedOn { date } releasedOn { date } descriptionHtml franchise url poster { originalUrl } genres { russian } studios { id name } licensors fansubbers fandubbers externalLinks { kind url } videos { name url imageUrl } screenshots { originalUrl } userRate { id status score episodes rewatches text } } }"
    const val OPERATION_NAME: String = "AnimeMain"
  }
}
