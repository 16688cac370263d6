package org.cyvolor.shikiapp.models.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.network.response.AsyncData

/**
 * The person page. kind is the favourite kind the site keeps the person under ("seyu",
 * "mangaka", "producer" or "person"); works are the titles with the person's roles.
 */
data class Person(
    val id: Long,
    val url: String,
    val poster: String,
    val name: String,
    val japanese: String?,
    val jobTitle: String,
    val birthday: String,
    val website: String,
    val kind: String,
    val works: List<Related>,
    val characters: List<BasicContent>,
    val comments: Flow<PagingData<Comment>>,
    val favoured: AsyncData<Boolean>,
)
