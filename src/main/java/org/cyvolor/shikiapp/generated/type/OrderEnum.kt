/*
 * Mirrors the schema's OrderEnum sort orders as Kotlin entries that keep their wire strings.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.EnumType

public enum class OrderEnum(public val rawValue: String) {
  id("id"),
  id_desc("id_desc"),
  ranked("ranked"),
  kind("kind"),
  popularity("popularity"),
  /**
   * The entry is name_ but its wire value is "name", so safeValueOf("name") returns name_ while
   * name_.name is "name_", not the wire string.
   */
  name_("name"),
  aired_on("aired_on"),
  episodes("episodes"),
  status("status"),
  random("random"),
  ranked_random("ranked_random"),
  ranked_shiki("ranked_shiki"),
  created_at("created_at"),
  created_at_desc("created_at_desc"),
  UNKNOWN__("UNKNOWN__"),
  ;
  public companion object {
    public val type: EnumType = EnumType("OrderEnum", listOf("id", "id_desc", "ranked", "kind", "popularity", "name", "aired_on", "episodes", "status", "random", "ranked_random", "ranked_shiki", "created_at", "created_at_desc"))
    /**
     * Matches on rawValue, never on the Kotlin name, so "name_" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): OrderEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
