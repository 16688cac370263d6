/*
 * Builds a GraphQL query that asks for the topic id of mangas matched by a single id. The
 * constructor value is the only variable; serializeVariables writes it through the generated
 * variables adapter. adapter() maps the reply onto Data, and rootField() hangs the compiled
 * selections off the root "data" field of Query. id(), document() and name() return companion
 * constants.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import org.cyvolor.shikiapp.generated.adapter.MangaTopicQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.MangaTopicQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.MangaTopicQuerySelections

/**
 * Unlike the character queries, the id here is one non-null String, matching the String! variable
 * declared in the document.
 */
data class MangaTopicQuery(
  val id: String
) : Query<MangaTopicQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    MangaTopicQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = MangaTopicQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = org.cyvolor.shikiapp.generated.type.Query.type
  )
  .selections(selections = MangaTopicQuerySelections.__root)
  .build()

  data class Data(
    val mangas: List<Manga>
  ) : Query.Data {
    // The reply is still a list of mangas, and each one may have a null topic or a topic with a
    // null id.
    data class Manga(
      val topic: Topic?
    ) {
      data class Topic(
        val id: String?
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "23beaa3101ae51373e9df4be07921c04a0838fbf76a2d806a47787a3abff9aeb"

    val OPERATION_DOCUMENT: String
      get() = "query MangaTopic(${'$'}id: String!) { mangas(ids: ${'$'}id) { topic { id } } }"

    const val OPERATION_NAME: String = "MangaTopic"
  }
}
