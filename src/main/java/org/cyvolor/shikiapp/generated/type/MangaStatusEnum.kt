/*
 * Mirrors the schema's MangaStatusEnum as Kotlin entries keeping their wire strings, with
 * UNKNOWN__ for anything else.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.EnumType

public enum class MangaStatusEnum(public val rawValue: String) {
  anons("anons"),
  ongoing("ongoing"),
  released("released"),
  paused("paused"),
  discontinued("discontinued"),
  UNKNOWN__("UNKNOWN__"),
  ;
  public companion object {
    public val type: EnumType = EnumType("MangaStatusEnum", listOf("anons", "ongoing", "released", "paused", "discontinued"))
    /**
     * Exact match on rawValue; "paused" gives paused, "Paused" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): MangaStatusEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
