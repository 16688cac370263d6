/*
 * One comment as shown: the author's id, nickname and avatar, the formatted text and the date.
 */
package org.cyvolor.shikiapp.models.ui

import androidx.compose.ui.text.AnnotatedString

data class Comment(
    val id: Long,
    val userId: Long,
    val nickname: String,
    val avatar: String,
    val text: AnnotatedString,
    val date: String,
)
