/*
 * Mirrors the schema's ExternalLinkKindEnum as Kotlin entries; each keeps its wire string, so
 * decoding goes through safeValueOf and encoding writes rawValue back unchanged.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.EnumType

public enum class ExternalLinkKindEnum(public val rawValue: String) {
  official_site("official_site"),
  wikipedia("wikipedia"),
  anime_news_network("anime_news_network"),
  myanimelist("myanimelist"),
  anime_db("anime_db"),
  world_art("world_art"),
  kinopoisk("kinopoisk"),
  kage_project("kage_project"),
  twitter("twitter"),
  smotret_anime("smotret_anime"),
  crunchyroll("crunchyroll"),
  amazon("amazon"),
  hidive("hidive"),
  hulu("hulu"),
  ivi("ivi"),
  kinopoisk_hd("kinopoisk_hd"),
  wink("wink"),
  netflix("netflix"),
  okko("okko"),
  youtube("youtube"),
  readmanga("readmanga"),
  mangalib("mangalib"),
  remanga("remanga"),
  mangaupdates("mangaupdates"),
  mangadex("mangadex"),
  mangafox("mangafox"),
  mangachan("mangachan"),
  mangahub("mangahub"),
  novel_tl("novel_tl"),
  ruranobe("ruranobe"),
  ranobelib("ranobelib"),
  novelupdates("novelupdates"),
  /**
   * Fallback for strings that match no entry; writing it back sends the literal "UNKNOWN__", which
   * is not in the schema list below.
   */
  UNKNOWN__("UNKNOWN__"),
  ;
  public companion object {
    /**
     * Lists the 32 schema values in declaration order, without UNKNOWN__.
     */
    public val type: EnumType = EnumType("ExternalLinkKindEnum", listOf("official_site", "wikipedia", "anime_news_network", "myanimelist", "anime_db", "world_art", "kinopoisk", "kage_project", "twitter", "smotret_anime", "crunchyroll", "amazon", "hidive", "hulu", "ivi", "kinopoisk_hd", "wink", "netflix", "okko", "youtube", "readmanga", "mangalib", "remanga", "mangaupdates", "mangadex", "mangafox", "mangachan", "mangahub", "novel_tl", "ruranobe", "ranobelib", "novelupdates"))
    /**
     * Linear scan over all 33 entries, exact and case-sensitive: "twitter" gives twitter,
     * "Twitter" gives UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): ExternalLinkKindEnum = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
