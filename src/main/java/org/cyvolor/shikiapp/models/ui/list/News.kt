package org.cyvolor.shikiapp.models.ui.list

/** A news feed card; id is the topic id. */
data class News(
    val id: Long,
    val title: String,
    val poster: String,
    val date: String,
    val author: String,
)
