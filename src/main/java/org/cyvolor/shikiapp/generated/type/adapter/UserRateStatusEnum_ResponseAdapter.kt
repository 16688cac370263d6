/*
 * Converts UserRateStatusEnum to and from JSON strings for Apollo; safeValueOf turns unmatched
 * strings into UNKNOWN__, and writing emits the entry's rawValue.
 */
package org.cyvolor.shikiapp.generated.type.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.type.UserRateStatusEnum

public object UserRateStatusEnum_ResponseAdapter : Adapter<UserRateStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRateStatusEnum = UserRateStatusEnum.safeValueOf(reader.nextString()!!)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UserRateStatusEnum) { writer.value(value.rawValue) }
}
