/*
 * Lets Apollo read MangaStatusEnum from a JSON string through safeValueOf, which yields UNKNOWN__
 * on no match, and write it back as rawValue.
 */
package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.type.MangaStatusEnum

public object MangaStatusEnum_ResponseAdapter : Adapter<MangaStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaStatusEnum = MangaStatusEnum.safeValueOf(reader.nextString()!!)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaStatusEnum) { writer.value(value.rawValue) }
}
