/*
 * Apollo adapter for OrderEnum: reads a JSON string with safeValueOf, so name_ comes from "name",
 * and writes rawValue.
 */
package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.type.OrderEnum

public object OrderEnum_ResponseAdapter : Adapter<OrderEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderEnum = OrderEnum.safeValueOf(reader.nextString()!!)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: OrderEnum) { writer.value(value.rawValue) }
}
