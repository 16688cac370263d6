/*
 * Mirrors the schema's UserRateStatusEnum as Kotlin entries keeping their wire strings, with
 * UNKNOWN__ for values outside the type's list.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.EnumType

public enum class UserRateStatusEnum(public val rawValue: String) {
  planned("planned"),
  watching("watching"),
  rewatching("rewatching"),
  completed("completed"),
  on_hold("on_hold"),
  dropped("dropped"),
  UNKNOWN__("UNKNOWN__"),
  ;
  public companion object {
    public val type: EnumType = EnumType("UserRateStatusEnum", listOf("planned", "watching", "rewatching", "completed", "on_hold", "dropped"))
    /**
     * Exact match on rawValue; "on_hold" gives on_hold, "on hold" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): UserRateStatusEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
