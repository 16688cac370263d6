/*
 * Decodes a comment; absent body and date become empty strings and an absent user a default
 * UserBasic.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Comment(
    val id: Long,
    @SerialName("html_body") val htmlBody: String = "",
    @SerialName("created_at") val createdAt: String = "",
    val user: UserBasic = UserBasic(),
)
