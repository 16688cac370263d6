/*
 * Decodes a club list item; a missing logo becomes a Logo with no url.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.Serializable

@Serializable
data class ClubBasic(val id: Long, val name: String, val logo: Logo = Logo()) {
    @Serializable
    data class Logo(val original: String? = null)
}
