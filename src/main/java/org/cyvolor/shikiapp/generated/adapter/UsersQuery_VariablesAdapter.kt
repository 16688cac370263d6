/*
 * Writes UsersQuery's search, page and limit variables in that order, each through a nullable
 * adapter, so a null is still written as a JSON null; withDefaultValues is not read.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.UsersQuery

public object UsersQuery_VariablesAdapter {
  public fun serializeVariables(writer: JsonWriter, `value`: UsersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("search"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.search)
    writer.name("page"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("limit"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
