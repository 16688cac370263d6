package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A forum topic as /api/topics gives it: the news feed and a news page. */
@Serializable
data class News(
    val id: Long,
    @SerialName("topic_title") val topicTitle: String = "",
    @SerialName("html_body") val htmlBody: String? = null,
    @SerialName("html_footer") val htmlFooter: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("comments_count") val commentsCount: Int = 0,
    val user: UserBasic = UserBasic(),
)
