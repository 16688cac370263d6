/*
 * Converts MangaKindEnum to and from JSON strings for Apollo; unmatched strings read as UNKNOWN__
 * via safeValueOf, and writing emits rawValue.
 */
package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.type.MangaKindEnum

public object MangaKindEnum_ResponseAdapter : Adapter<MangaKindEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaKindEnum = MangaKindEnum.safeValueOf(reader.nextString()!!)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaKindEnum) { writer.value(value.rawValue) }
}
