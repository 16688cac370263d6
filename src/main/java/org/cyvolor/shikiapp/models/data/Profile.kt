package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * target is null when the entry has no content attached.
 */
@Serializable
data class HistoryEntry(val id: Long, @SerialName("created_at") val createdAt: String = "", val description: String? = null, val target: ContentBasic? = null)

/** An item of a user's favourites; image is a site-relative path. */
@Serializable
data class Favourite(val id: Long, val name: String = "", val russian: String? = null, val image: String = "")

/**
 * from and to default to UserBasic() when missing, never to null.
 */
@Serializable
data class Message(
    val id: Long,
    @SerialName("html_body") val htmlBody: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    val from: UserBasic = UserBasic(),
    val to: UserBasic = UserBasic(),
)

/** A rate of a user's anime_rates or manga_rates. */
@Serializable
data class RateFull(
    val id: Long,
    val score: Int = 0,
    val status: String = "",
    val text: String? = null,
    val episodes: Int = 0,
    val chapters: Int = 0,
    val volumes: Int = 0,
    val rewatches: Int = 0,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val anime: RateTarget? = null,
    val manga: RateTarget? = null,
)

/**
 * Adds the totals to ContentBasic's fields: episodes for anime, and chapters and volumes for
 * manga. Each is 0 when absent.
 */
@Serializable
class RateTarget : ContentBasic() {
    val episodes: Int = 0
    val chapters: Int = 0
    val volumes: Int = 0
}

/** A club's page; userRole is null when the user is not a member. */
@Serializable
data class ClubFull(
    val id: Long,
    val name: String = "",
    val logo: ClubBasic.Logo = ClubBasic.Logo(),
    @SerialName("description_html") val descriptionHtml: String? = null,
    @SerialName("topic_id") val topicId: Long? = null,
    @SerialName("user_role") val userRole: String? = null,
)
