package org.cyvolor.shikiapp.models.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.network.response.AsyncData

/** The character page; relatedList holds the works the character appears in, with the role. */
data class Character(
    val id: String,
    val url: String,
    val poster: String,
    val russian: String?,
    val japanese: String?,
    val altName: String?,
    val description: AnnotatedString,
    val relatedList: List<Related>,
    val seyu: List<BasicContent>,
    val comments: Flow<PagingData<Comment>>,
    val favoured: AsyncData<Boolean>,
)
