package org.cyvolor.shikiapp.models.ui

import androidx.annotation.StringRes
import androidx.compose.ui.text.AnnotatedString
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.network.response.AsyncData
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.RelationKind

/**
 * The manga/ranobe page. kindString is the kind's title, kindTitle the page title ("Манга" or
 * "Ранобэ"), status the status title.
 */
data class Manga(
    val id: String,
    val title: String,
    val url: String,
    val poster: String,
    val kindEnum: Kind,
    @StringRes val kindString: Int,
    @StringRes val kindTitle: Int,
    @StringRes val status: Int,
    val isOngoing: Boolean,
    val airedOn: String,
    val releasedOn: String,
    val volumes: String,
    val chapters: String,
    val score: String,
    val genres: List<String>?,
    val description: AnnotatedString,
    val franchise: String,
    val licenseNameLocalized: String,
    val licensors: List<String>,
    val publisher: Publisher?,
    val charactersMain: List<BasicContent>,
    val charactersAll: List<BasicContent>,
    val personMain: List<BasicContent>,
    val personAll: List<BasicContent>,
    val related: List<Related>,
    val chronology: List<Content>,
    val franchiseList: Map<RelationKind, List<Franchise>>,
    val similar: List<Content>,
    val stats: Pair<Statistics?, Statistics?>,
    val links: List<ExternalLink>,
    val comments: Flow<PagingData<Comment>>,
    val favoured: AsyncData<Boolean>,
    val userRate: AsyncData<UserRate?>,
)
