/*
 * Writes MangaMainQuery's single id variable as a JSON field named id; withDefaultValues is never
 * read, so the id is written on every call.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.MangaMainQuery

public object MangaMainQuery_VariablesAdapter {
  public fun serializeVariables(writer: JsonWriter, `value`: MangaMainQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("id"); StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
