package org.cyvolor.shikiapp.models.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.models.data.ClubImages
import org.cyvolor.shikiapp.models.data.UserBasic
import org.cyvolor.shikiapp.models.ui.list.BasicContent

/** A club; image is its logo. */
data class Club(
    val name: String,
    val image: String,
    val description: AnnotatedString,
    val members: Flow<PagingData<UserBasic>>,
    val images: Flow<PagingData<ClubImages>>,
    val clubs: Flow<PagingData<BasicContent>>,
    val comments: Flow<PagingData<Comment>>,
)
