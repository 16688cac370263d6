/*
 * Decodes one club image; only id is required, mainUrl defaults to empty and originalUrl to null.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClubImages(
    val id: Long,
    @SerialName("main_url") val mainUrl: String = "",
    @SerialName("original_url") val originalUrl: String? = null,
)
