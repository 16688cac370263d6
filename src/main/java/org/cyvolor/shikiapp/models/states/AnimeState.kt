package org.cyvolor.shikiapp.models.states

/** Which overlays of the anime page are open; imageIndex is the screenshot shown. */
data class AnimeState(
    val showComments: Boolean = false,
    val showSheet: Boolean = false,
    val showRate: Boolean = false,
    val showAuthors: Boolean = false,
    val showCharacters: Boolean = false,
    val showRelated: Boolean = false,
    val showSimilar: Boolean = false,
    val showStats: Boolean = false,
    val showFansubbers: Boolean = false,
    val showFandubbers: Boolean = false,
    val showLinks: Boolean = false,
    val showScreenshot: Boolean = false,
    val showScreenshots: Boolean = false,
    val showVideo: Boolean = false,
    val imageIndex: Int = 0,
)
