/*
 * Flags for the manga page's open overlays; like AnimeState but without fansub, fandub, screenshot
 * or video flags and the image index.
 */
package org.cyvolor.shikiapp.models.states

data class MangaState(
    val showComments: Boolean = false,
    val showSheet: Boolean = false,
    val showRate: Boolean = false,
    val showAuthors: Boolean = false,
    val showCharacters: Boolean = false,
    val showRelated: Boolean = false,
    val showSimilar: Boolean = false,
    val showStats: Boolean = false,
    val showLinks: Boolean = false,
)
