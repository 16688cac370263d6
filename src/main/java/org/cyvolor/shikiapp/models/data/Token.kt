/*
 * Decodes an OAuth token response; tokenType defaults to Bearer, and expiresIn and createdAt to 0,
 * when absent.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Token(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("token_type") val tokenType: String = "Bearer",
    @SerialName("expires_in") val expiresIn: Long = 0,
    @SerialName("created_at") val createdAt: Long = 0,
    val scope: String = "",
) {
    companion object {
        /**
         * A token with both strings empty and every other field at its default.
         */
        val empty = Token(accessToken = "", refreshToken = "")
    }
}
