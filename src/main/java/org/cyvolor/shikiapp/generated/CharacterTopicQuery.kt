/*
 * Builds a GraphQL query that asks for the topic id of each character, for characters picked by a
 * list of ids. It has the same layout as the poster query, with its own adapters and selections.
 * serializeVariables sends this instance's id list through the generated variables adapter.
 * adapter() decodes the reply into Data, and rootField() binds the selections to the root "data"
 * field. Each instance reports the same operation id, text and name from the companion object.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import org.cyvolor.shikiapp.generated.adapter.CharacterTopicQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.CharacterTopicQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.CharacterTopicQuerySelections

/**
 * The list may be null, matching the [ID!] variable type, but any element that is given must be a
 * non-null string.
 */
data class CharacterTopicQuery(
  val id: List<String>?
) : Query<CharacterTopicQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    CharacterTopicQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CharacterTopicQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = org.cyvolor.shikiapp.generated.type.Query.type
  )
  .selections(selections = CharacterTopicQuerySelections.__root)
  .build()

  data class Data(
    val characters: List<Character>
  ) : Query.Data {
    // Each returned character may have no topic, and a topic that is present may still carry a
    // null id, so callers must check at both levels.
    data class Character(
      val topic: Topic?
    ) {
      data class Topic(
        val id: String?
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "efb0e6b2df1e2d47379cb45e6be00035a8d4725cec5dc23963d9edd537243a34"

    val OPERATION_DOCUMENT: String
      get() = "query CharacterTopic(${'$'}id: [ID!]) { characters(ids: ${'$'}id) { topic { id } } }"

    const val OPERATION_NAME: String = "CharacterTopic"
  }
}
