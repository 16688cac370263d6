/*
 * Mirrors the schema's AnimeKindEnum as Kotlin entries that keep their wire strings; UNKNOWN__
 * catches values outside the list given to type.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.EnumType

public enum class AnimeKindEnum(public val rawValue: String) {
  tv("tv"),
  movie("movie"),
  ova("ova"),
  ona("ona"),
  special("special"),
  tv_special("tv_special"),
  music("music"),
  pv("pv"),
  cm("cm"),
  UNKNOWN__("UNKNOWN__"),
  ;
  public companion object {
    public val type: EnumType = EnumType("AnimeKindEnum", listOf("tv", "movie", "ova", "ona", "special", "tv_special", "music", "pv", "cm"))
    /**
     * Exact, case-sensitive match on rawValue; "serial" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): AnimeKindEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
