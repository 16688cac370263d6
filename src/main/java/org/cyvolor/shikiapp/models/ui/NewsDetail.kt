package org.cyvolor.shikiapp.models.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/** A news topic; images are the pictures of its body, for the viewer. */
data class NewsDetail(
    val title: String,
    val author: String,
    val avatar: String,
    val date: String,
    val text: AnnotatedString,
    val images: List<String>,
    val comments: Flow<PagingData<Comment>>,
)
