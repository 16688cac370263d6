/*
 * Decodes a franchise as a graph whose links join node ids; an empty response decodes to no links,
 * no nodes and currentId 0.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Franchise(
    val links: List<Link> = emptyList(),
    val nodes: List<Node> = emptyList(),
    @SerialName("current_id") val currentId: Long = 0,
) {
    /**
     * sourceId and targetId refer to Node.id values and have no defaults, so a link missing either
     * fails decoding.
     */
    @Serializable
    data class Link(
        @SerialName("source_id") val sourceId: Long,
        @SerialName("target_id") val targetId: Long,
        val relation: String = "",
    )

    @Serializable
    data class Node(
        val id: Long,
        val name: String? = null,
        @SerialName("image_url") val imageUrl: String? = null,
        val year: Int? = null,
        val kind: String? = null,
        val url: String? = null,
    )
}
