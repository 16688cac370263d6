package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.shikiapp.generated.MangaExtraQuery

public object MangaExtraQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: MangaExtraQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
