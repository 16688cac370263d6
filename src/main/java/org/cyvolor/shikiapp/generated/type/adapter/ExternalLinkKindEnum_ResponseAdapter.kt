package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.shikiapp.generated.type.ExternalLinkKindEnum

public object ExternalLinkKindEnum_ResponseAdapter : Adapter<ExternalLinkKindEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalLinkKindEnum {
    val rawValue = reader.nextString()!!
    return ExternalLinkKindEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ExternalLinkKindEnum,
  ) {
    writer.value(value.rawValue)
  }
}
