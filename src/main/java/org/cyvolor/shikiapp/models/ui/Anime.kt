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

/** The anime page; names follow Manga where the two pages show the same thing. */
data class Anime(
    val id: String,
    val title: String,
    val url: String,
    val poster: String,
    val kind: Kind,
    @StringRes val status: Int,
    val airedOn: String,
    val releasedOn: String,
    val episodes: String,
    val episodesAired: String,
    val duration: String,
    val studio: String?,
    val score: String,
    val genres: List<String>?,
    val description: AnnotatedString,
    val charactersMain: List<BasicContent>,
    val charactersAll: List<BasicContent>,
    val personMain: List<BasicContent>,
    val personAll: List<BasicContent>,
    val related: List<Related>,
    val chronology: List<Content>,
    val franchiseList: Map<RelationKind, List<Franchise>>,
    val similar: List<Content>,
    val stats: Pair<Statistics?, Statistics?>,
    val fansubbers: List<String>,
    val fandubbers: List<String>,
    val links: List<ExternalLink>,
    val screenshots: List<String>,
    val videos: List<Video>,
    val comments: Flow<PagingData<Comment>>,
    val favoured: AsyncData<Boolean>,
    val userRate: AsyncData<UserRate?>,
)
