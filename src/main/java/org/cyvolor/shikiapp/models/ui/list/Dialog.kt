package org.cyvolor.shikiapp.models.ui.list

import androidx.compose.ui.text.AnnotatedString

/** One message of a mail dialog; isMine puts it on the sender's side. */
data class Dialog(
    val id: Long,
    val text: AnnotatedString,
    val date: String,
    val isMine: Boolean,
)
