/*
 * Whether comments or a full image show; imageIndex picks the image.
 */
package org.cyvolor.shikiapp.models.states

data class NewsDetailState(
    val showComments: Boolean = false,
    val showImage: Boolean = false,
    val imageIndex: Int = 0,
)
