/*
 * Writes the AnimesQuery variables order, status and limit as JSON. Each key is always emitted,
 * and a null value is written as JSON null; order goes through the enum adapter while status is
 * sent as a plain string.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.AnimesQuery
import org.cyvolor.shikiapp.generated.type.adapter.*

public object AnimesQuery_VariablesAdapter {
  public fun serializeVariables(writer: JsonWriter, `value`: AnimesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("order"); OrderEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.order)
    writer.name("status"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("limit"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
