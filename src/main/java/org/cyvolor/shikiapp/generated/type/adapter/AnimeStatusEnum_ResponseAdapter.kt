/*
 * Lets Apollo read and write AnimeStatusEnum as a JSON string, decoding through safeValueOf so
 * unexpected values land on UNKNOWN__, encoding with rawValue.
 */
package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.type.AnimeStatusEnum

public object AnimeStatusEnum_ResponseAdapter : Adapter<AnimeStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeStatusEnum = AnimeStatusEnum.safeValueOf(reader.nextString()!!)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeStatusEnum) { writer.value(value.rawValue) }
}
