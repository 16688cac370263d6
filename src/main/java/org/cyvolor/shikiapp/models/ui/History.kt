package org.cyvolor.shikiapp.models.ui

import androidx.compose.ui.text.AnnotatedString

/** One entry of a user's history; title and poster are empty when it has no target. */
data class History(
    val id: Long,
    val title: String,
    val poster: String,
    val description: AnnotatedString,
    val date: String,
)
