/*
 * Builds a GraphQL query that asks for each character's poster originalUrl, for characters picked
 * by a list of ids. The id list is the only variable and is written by the generated variables
 * adapter. The generated response adapter parses the reply into the nested Data classes.
 * rootField() places the compiled selections under the root "data" field of the Query type, and
 * id(), document() and name() return companion constants.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import org.cyvolor.shikiapp.generated.adapter.CharacterQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.CharacterQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.CharacterQuerySelections

/**
 * A null id list is allowed because the document declares $id as [ID!], which is a nullable list
 * whose elements must not be null.
 */
data class CharacterQuery(
  val id: List<String>?
) : Query<CharacterQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    CharacterQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = CharacterQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = org.cyvolor.shikiapp.generated.type.Query.type
  )
  .selections(selections = CharacterQuerySelections.__root)
  .build()

  data class Data(
    val characters: List<Character>
  ) : Query.Data {
    // The characters list is non-null, but any one character can lack a poster; when a poster is
    // present, its originalUrl is never null.
    data class Character(
      val poster: Poster?
    ) {
      data class Poster(
        val originalUrl: String
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "7422fee4a60970025a7e1a606afd82a4be542c99a0ae84132a69860a314a0769"

    val OPERATION_DOCUMENT: String
      get() = "query Character(${'$'}id: [ID!]) { characters(ids: ${'$'}id) { poster { originalUrl } } }"

    const val OPERATION_NAME: String = "Character"
  }
}
