package org.cyvolor.shikiapp.models.ui

/** A video (trailer, opening…) with its preview image; url opens it. */
data class Video(val name: String?, val imageUrl: String, val url: String)
