/*
 * Decodes a character's full REST page with kotlinx.serialization; snake_case keys are renamed,
 * and every field but id has a default, so missing keys still decode.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CharacterFull(
    val id: Long,
    val name: String = "",
    val russian: String? = null,
    val japanese: String? = null,
    @SerialName("altname") val altName: String? = null,
    @SerialName("description_html") val descriptionHtml: String? = null,
    val url: String = "",
    val favoured: Boolean = false,
    val seyu: List<ContentBasic> = emptyList(),
    val animes: List<AnimeBasic> = emptyList(),
    val mangas: List<MangaBasic> = emptyList(),
)
