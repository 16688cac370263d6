package org.cyvolor.shikiapp.models.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.utils.enums.FavouriteItem

/** A profile; stats holds anime statistics first, then manga. */
data class User(
    val id: Long,
    val nickname: String,
    val avatarUrl: String,
    val description: AnnotatedString,
    val commonInfo: AnnotatedString,
    val lastOnline: String,
    val isFriend: Boolean,
    val clubs: List<BasicContent>,
    val favourites: Map<FavouriteItem, List<BasicContent>>,
    val stats: Pair<Statistics, Statistics>,
    val userComments: Flow<PagingData<Comment>>,
    val friends: Flow<PagingData<BasicContent>>,
    val history: Flow<PagingData<History>>,
)
