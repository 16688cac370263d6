package org.cyvolor.shikiapp.utils

/** OAuth scopes asked for at sign-in. */
val AUTH_SCOPES = listOf("user_rates", "messages", "comments", "topics", "clubs", "friends", "ignores")

/** Cache sizes offered in the settings, in MB. */
val CACHE_LIST = listOf(16, 32, 64, 128, 256)

/** External link kinds shown on a title page (GraphQL raw value to label); other kinds are dropped. */
val EXTERNAL_LINK_KINDS = mapOf(
    "official_site" to "Официальный сайт",
    "wikipedia" to "Википедия",
    "anime_news_network" to "Anime News Network",
    "myanimelist" to "MyAnimeList",
    "anime_db" to "AniDB",
    "world_art" to "World Art",
    "kinopoisk" to "Кинопоиск",
    "twitter" to "Twitter",
    "mangaupdates" to "Baka-Updates",
    "mangadex" to "MangaDex",
    "novel_updates" to "Novel Updates",
)

/** Staff roles (Russian, as the site names them) that put a person among a title's main authors. */
val ROLES_RUSSIAN = setOf("Автор оригинала", "Сюжет", "Рисовка", "Сюжет и рисовка", "Режиссёр", "Сценарий")
