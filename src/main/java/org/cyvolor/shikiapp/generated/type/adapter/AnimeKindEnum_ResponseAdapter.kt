/*
 * Converts AnimeKindEnum to and from JSON strings for Apollo: reading goes through safeValueOf, so
 * unknown values become UNKNOWN__, and writing emits rawValue.
 */
package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.type.AnimeKindEnum

public object AnimeKindEnum_ResponseAdapter : Adapter<AnimeKindEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeKindEnum = AnimeKindEnum.safeValueOf(reader.nextString()!!)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeKindEnum) { writer.value(value.rawValue) }
}
