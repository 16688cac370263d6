/*
 * Decodes a user's image urls at five sizes, each empty when absent.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.Serializable

@Serializable
data class UserImage(
    val x160: String = "",
    val x148: String = "",
    val x80: String = "",
    val x64: String = "",
    val x48: String = "",
)
