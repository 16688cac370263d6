package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.shikiapp.generated.type.AnimeStatusEnum

public object AnimeStatusEnum_ResponseAdapter : Adapter<AnimeStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeStatusEnum {
    val rawValue = reader.nextString()!!
    return AnimeStatusEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnimeStatusEnum,
  ) {
    writer.value(value.rawValue)
  }
}
