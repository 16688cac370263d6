/*
 * Writes CharacterQuery's one variable as an "id" entry with a nullable array of strings, so
 * listOf("3", "8") becomes "id": ["3","8"].
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import org.cyvolor.shikiapp.generated.CharacterQuery

public object CharacterQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CharacterQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    // nullable() is the outer wrapper, so a null list is written as "id": null and the key is
    // still emitted. A non-null list has each element written by StringAdapter.
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.id)
  }
}
