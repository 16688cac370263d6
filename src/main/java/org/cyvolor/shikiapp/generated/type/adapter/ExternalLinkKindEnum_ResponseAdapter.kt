/*
 * Apollo adapter for ExternalLinkKindEnum: a JSON string is decoded by safeValueOf, falling back
 * to UNKNOWN__, and an entry is written as its rawValue.
 */
package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.type.ExternalLinkKindEnum

public object ExternalLinkKindEnum_ResponseAdapter : Adapter<ExternalLinkKindEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalLinkKindEnum = ExternalLinkKindEnum.safeValueOf(reader.nextString()!!)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExternalLinkKindEnum) { writer.value(value.rawValue) }
}
