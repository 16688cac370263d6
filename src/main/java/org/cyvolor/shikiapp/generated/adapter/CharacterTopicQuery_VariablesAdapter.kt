/*
 * Writes CharacterTopicQuery's one variable as an "id" entry with a nullable array of strings, so
 * listOf("2") becomes "id": ["2"].
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import org.cyvolor.shikiapp.generated.CharacterTopicQuery

public object CharacterTopicQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CharacterTopicQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    // With nullable() outermost, a null list is written as "id": null and the key is still
    // present. A non-null list is written element by element through StringAdapter.
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.id)
  }
}
