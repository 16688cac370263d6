package org.cyvolor.shikiapp.models.states

/** track is the index of the image shown in the viewer. */
data class NewsDetailState(
    val showComments: Boolean = false,
    val showImage: Boolean = false,
    val track: Int = 0,
)
