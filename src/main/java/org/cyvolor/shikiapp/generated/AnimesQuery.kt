/*
 * Fetches a list of anime with short card fields: names, kind, score, status, start date and the
 * main poster url. Order, status and limit are all optional, matching the document's nullable
 * variables. The response parses into Data through this query's response adapter.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.adapter.AnimesQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.AnimesQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.AnimesQuerySelections
import org.cyvolor.shikiapp.generated.type.*

data class AnimesQuery(val order: OrderEnum?, val status: String?, val limit: Int?) : Query<AnimesQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    AnimesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }
  override fun adapter(): Adapter<Data> = AnimesQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = org.cyvolor.shikiapp.generated.type.Query.type)
    .selections(selections = AnimesQuerySelections.__root).build()

  // Anime has the same fields as Related.Anime in the extra queries.
  data class Data(val animes: List<Anime>) : Query.Data {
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
      /**
       * mainUrl is required inside Poster, so a title with no image must come back as a null
       * poster.
       */
      data class Poster(val mainUrl: String)
    }
  }

  companion object {
    const val OPERATION_ID: String = "07ba068c4d1452308bc45cb8a2d911442c766ef18b4f27166ad0f1553a5d573c"
    /**
     * status is declared as AnimeStatusString in the document but carried as a plain String here;
     * limit is declared PositiveInt.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Animes(${'$'}order: OrderEnum, ${'$'}status: AnimeStatusString, ${'$'}limit: PositiveInt) { animes(order: ${'$'}order, status: ${'$'}status, limit: ${'$'}limit) { id name russian kind score status airedOn { date } poster { mainUrl } } }"
    const val OPERATION_NAME: String = "Animes"
  }
}
