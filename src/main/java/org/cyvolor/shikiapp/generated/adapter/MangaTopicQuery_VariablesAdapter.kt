package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.shikiapp.generated.MangaTopicQuery

/**
 * Writes the variables of MangaTopicQuery; withDefaultValues is not read because the single
 * variable is always written.
 */
public object MangaTopicQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: MangaTopicQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This key must equal CompiledVariable("id") in MangaTopicQuerySelections, which binds it to
    // the mangas ids argument.
    writer.name("id")
    // StringAdapter takes a non-null id, so the value is always a string.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
