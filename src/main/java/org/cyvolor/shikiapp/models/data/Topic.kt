package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An update of the database (a new episode, an announcement, a release) about the linked anime. */
@Serializable
data class Topic(
    val id: Long,
    val linked: AnimeBasic? = null,
    val event: String? = null,
    val episode: Int? = null,
    @SerialName("created_at") val createdAt: String = "",
    val url: String? = null,
)
