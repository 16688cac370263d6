package org.cyvolor.shikiapp.models.ui.list

/** A named item with a picture: person, character, user, club. */
data class BasicContent(
    val id: String,
    val title: String,
    val poster: String,
)
