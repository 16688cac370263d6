package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An anime, manga, character or person as the REST lists give it. Kind, score, status and
 * aired_on come with titles only; role with the titles of a character.
 */
@Serializable
open class ContentBasic {
    /**
     * Fields live in the body with defaults, so subclasses such as AnimeBasic and RateTarget
     * inherit them all.
     */
    val id: Long = 0
    val name: String = ""
    val russian: String? = null
    val image: Image = Image()
    val url: String? = null
    val kind: String? = null
    /**
     * score arrives as a string, not a number.
     */
    val score: String? = null
    val status: String? = null
    @SerialName("aired_on")
    val airedOn: String? = null
    val role: String? = null
}

@Serializable
class AnimeBasic : ContentBasic()

@Serializable
class MangaBasic : ContentBasic()

@Serializable
data class Image(val original: String = "", val preview: String = "")
