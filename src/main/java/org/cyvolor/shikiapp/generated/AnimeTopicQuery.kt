/*
 * Asks for the topic attached to one anime and parses only that topic's id into a nested Data. The
 * constructor id is the sole variable, and parsing goes through the topic response adapter.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import org.cyvolor.shikiapp.generated.adapter.AnimeTopicQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.AnimeTopicQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.AnimeTopicQuerySelections

data class AnimeTopicQuery(
  val id: String
) : Query<AnimeTopicQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Writes only id, matching the document's required String variable.
    AnimeTopicQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = AnimeTopicQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = org.cyvolor.shikiapp.generated.type.Query.type
  )
  .selections(selections = AnimeTopicQuerySelections.__root)
  .build()

  /**
   * Topic and its id are nullable, so an anime without a topic yields null rather than an error.
   */
  data class Data(
    val animes: List<Anime>
  ) : Query.Data {
    // Read the result as data.animes.firstOrNull()?.topic?.id, since each step can be empty or
    // null.
    data class Anime(
      val topic: Topic?
    ) {
      data class Topic(
        val id: String?
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "16546acb36e0e202993d36ff5b658fccb68419543dc48332bed6b0a998fb30bd"

    val OPERATION_DOCUMENT: String
      get() = "query AnimeTopic(${'$'}id: String!) { animes(ids: ${'$'}id) { topic { id } } }"

    const val OPERATION_NAME: String = "AnimeTopic"
  }
}
