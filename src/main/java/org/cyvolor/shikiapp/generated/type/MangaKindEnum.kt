/*
 * Mirrors the schema's MangaKindEnum; each entry keeps its wire string, and UNKNOWN__, absent from
 * the type's list, absorbs anything else.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.EnumType

public enum class MangaKindEnum(public val rawValue: String) {
  manga("manga"),
  manhwa("manhwa"),
  manhua("manhua"),
  light_novel("light_novel"),
  novel("novel"),
  one_shot("one_shot"),
  doujin("doujin"),
  UNKNOWN__("UNKNOWN__"),
  ;
  public companion object {
    public val type: EnumType = EnumType("MangaKindEnum", listOf("manga", "manhwa", "manhua", "light_novel", "novel", "one_shot", "doujin"))
    /**
     * Matches rawValue exactly, so "light_novel" gives light_novel and "light novel" gives
     * UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): MangaKindEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
