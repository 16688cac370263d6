/*
 * Mirrors the schema's AnimeStatusEnum as Kotlin entries that keep their wire strings.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.EnumType

public enum class AnimeStatusEnum(public val rawValue: String) {
  anons("anons"),
  ongoing("ongoing"),
  released("released"),
  UNKNOWN__("UNKNOWN__"),
  ;
  public companion object {
    public val type: EnumType = EnumType("AnimeStatusEnum", listOf("anons", "ongoing", "released"))
    /**
     * Exact match only, so "Ongoing" gives UNKNOWN__ instead of an error.
     */
    public fun safeValueOf(rawValue: String): AnimeStatusEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
