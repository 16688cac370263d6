/*
 * Shows one anime's page. AnimeScreen takes the load state and the panel flags from
 * AnimeViewModel. Once AnimatedScreen hands it the loaded Anime, AnimeView lays out a scrolling
 * column of sections. Each tap sends a ContentDetailEvent to the view model's onEvent, and the
 * flags that AnimeState then holds decide which full-screen panels, sheets and dialogs are drawn
 * over the column. Rate edits go through a separate UserRateViewModel, whose create, update and
 * delete calls are each given a callback that sends Media.ChangeRate. Section builds the preview
 * rows and GridPanel builds the full grids behind their arrows.
 */
package org.cyvolor.shikiapp.screens

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.collectLatest
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.events.ContentDetailEvent.Media
import org.cyvolor.shikiapp.models.states.AnimeState
import org.cyvolor.shikiapp.models.ui.Anime
import org.cyvolor.shikiapp.models.viewModels.AnimeViewModel
import org.cyvolor.shikiapp.models.viewModels.UserRateViewModel
import org.cyvolor.shikiapp.ui.templates.AnimatedScreen
import org.cyvolor.shikiapp.ui.templates.BottomSheet
import org.cyvolor.shikiapp.ui.templates.Comments
import org.cyvolor.shikiapp.ui.templates.Description
import org.cyvolor.shikiapp.ui.templates.DialogEditRate
import org.cyvolor.shikiapp.ui.templates.DialogScreenshot
import org.cyvolor.shikiapp.ui.templates.IconComment
import org.cyvolor.shikiapp.ui.templates.LinksSheet
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.templates.ParagraphTitle
import org.cyvolor.shikiapp.ui.templates.Poster
import org.cyvolor.shikiapp.ui.templates.Profiles
import org.cyvolor.shikiapp.ui.templates.ProfilesFull
import org.cyvolor.shikiapp.ui.templates.Related
import org.cyvolor.shikiapp.ui.templates.RelatedFull
import org.cyvolor.shikiapp.ui.templates.ScoreInfo
import org.cyvolor.shikiapp.ui.templates.SheetColumn
import org.cyvolor.shikiapp.ui.templates.SimilarFull
import org.cyvolor.shikiapp.ui.templates.Statistics
import org.cyvolor.shikiapp.ui.templates.StatusInfo
import org.cyvolor.shikiapp.ui.templates.VectorIcon
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.navigation.Screen

/**
 * Gathers the view model's flows and the site-link stream, then leaves the loaded content to
 * AnimeView.
 */
@Composable
fun AnimeScreen(onNavigate: (Screen) -> Unit, back: () -> Unit) {
    val context = LocalContext.current
    val model: AnimeViewModel = viewModel()
    val response by model.response.collectAsStateWithLifecycle()
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on the flow itself, so collection restarts only if openLink is a new object. The
    // response is read through its State on each emission, so the link opened belongs to whatever
    // has loaded by then, and nothing opens before a Success.
    LaunchedEffect(model.openLink) { model.openLink.collectLatest { collectOpenLink(context, response) } }
    // model::loadData goes to AnimatedScreen along with the response; AnimeView is built only from
    // the Anime that AnimatedScreen passes to its content lambda.
    AnimatedScreen(response, model::loadData) { AnimeView(it, state, model::onEvent, onNavigate, back) }
}

/**
 * Draws the page and every overlay from one Anime and one AnimeState. It holds no flags of its
 * own, so opening or closing anything is a round trip through onEvent.
 */
@Composable
private fun AnimeView(
    anime: Anime,
    state: AnimeState,
    onEvent: (ContentDetailEvent) -> Unit,
    onNavigate: (Screen) -> Unit,
    back: () -> Unit
) {
    // A second view model for the user's rate; its newRate drives DialogEditRate below.
    val viewModel: UserRateViewModel = viewModel()
    // Null while anime.userRate is Loading, or when the loaded value is itself null. hasRate and
    // the update and delete ids below depend on it.
    val userRate = anime.userRate.value
    val rateState by viewModel.newRate.collectAsStateWithLifecycle()
    val comments = anime.comments.collectAsLazyPagingItems()
    val uri = LocalUriHandler.current
    // Sorted once per videos list, since remember is keyed on it. The preview row and the full
    // grid share it, so both show the same order.
    val videos = remember(anime.videos) { anime.videos.sortedWith(VideoNameComparator()) }
    // Person ids are turned into Long here, while character ids stay strings; toLong throws on any
    // id that is not a whole number.
    val toPerson = { id: String -> onNavigate(Screen.Person(id.toLong())) }
    val toCharacter = { id: String -> onNavigate(Screen.Character(id)) }

    // Keyed on Unit, this runs once when AnimeView enters composition and uses userRate as it is
    // then; a null at that moment means getRate is not called.
    LaunchedEffect(Unit) { userRate?.let { viewModel.getRate(it, type = LinkedType.ANIME) } }

    // The top bar's comment icon toggles the comments panel through ShowComments, and the menu
    // icon sends ShowSheet for the bottom sheet.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.text_anime)) },
                navigationIcon = { NavigationIcon(back) },
                actions = {
                    IconComment(comments) { onEvent(ContentDetailEvent.ShowComments) }
                    IconButton(onClick = { onEvent(ContentDetailEvent.ShowSheet) }) { MoreIcon() }
                }
            )
        }
    ) { paddings ->
        LazyColumn(
            contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = paddings.calculateTopPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item { Text(anime.title, style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)) }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Poster(anime.poster)
                    // Fixed at 300 dp beside the poster; SpaceBetween spreads however many rows
                    // are present over that height.
                    Column(Modifier.height(300.dp), Arrangement.SpaceBetween, Alignment.Start) {
                        LabelInfoItem(stringResource(R.string.text_kind), stringResource(anime.kind.title))
                        StatusInfo(anime.status, anime.airedOn, anime.releasedOn)
                        // Aired and total episodes, with empty and "0" values dropped and a repeat
                        // collapsed. For example, 12 and 24 give "12 / 24", 12 and 12 give "12",
                        // and 0 and 24 give "24"; if nothing is left, the row is skipped.
                        listOf(anime.episodesAired, anime.episodes).filter { it.isNotEmpty() && it != "0" }.distinct()
                            .takeIf { it.isNotEmpty() }
                            ?.let { LabelInfoItem(stringResource(R.string.text_episodes), it.joinToString(" / ")) }
                        if (anime.duration.isNotEmpty()) LabelInfoItem(stringResource(R.string.text_duration), anime.duration)
                        anime.studio?.let { LabelInfoItem(stringResource(R.string.text_studio), it) }
                        ScoreInfo(anime.score)
                    }
                }
            }
            // No chip row when genres is null; the chips' onClick is empty, so they only display.
            anime.genres?.let { genres ->
                item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        items(genres) { SuggestionChip(onClick = {}, label = { Text(it) }) }
                    }
                }
            }
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), contentPadding = PaddingValues(horizontal = 8.dp)) {
                    // Each Triple is an icon, a label and the event its box sends. listOfNotNull
                    // drops the fansubber, fandubber and similar boxes when their lists are empty,
                    // while statistics is always shown.
                    items(listOfNotNull(
                        Triple(R.drawable.vector_subtitles, R.string.text_fansubbers, Media.ShowFansubbers).takeIf { anime.fansubbers.isNotEmpty() },
                        Triple(R.drawable.vector_dubbing, R.string.text_fandubbers, Media.ShowFandubbers).takeIf { anime.fandubbers.isNotEmpty() },
                        Triple(R.drawable.vector_similar, R.string.text_similar, Media.ShowSimilar).takeIf { anime.similar.isNotEmpty() },
                        Triple(R.drawable.vector_statistics, R.string.text_statistics, Media.ShowStats)
                    )) { (icon, text, event) -> DetailBox(icon, stringResource(text)) { onEvent(event) } }
                }
            }
            if (anime.description.isNotEmpty()) item { Description(anime.description) }
            // The arrow opens the full screenshot grid. Tapping a screenshot sends ShowImage with
            // its index, and the viewer dialog further down opens at state.imageIndex.
            if (anime.screenshots.isNotEmpty()) item {
                Section(stringResource(R.string.text_screenshots), { onEvent(Media.Anime.ShowScreenshots) }) {
                    items(anime.screenshots.size) { Screenshot(anime.screenshots[it]) { onEvent(Media.ShowImage(it)) } }
                }
            }
            // Uses the sorted list rather than anime.videos.
            if (videos.isNotEmpty()) item {
                Section(stringResource(R.string.text_videos), { onEvent(Media.Anime.ShowVideo) }) { VideoImageItems(videos, uri) }
            }
            // Its arrow sends ShowRelated; the full list is the RelatedFull panel further down.
            if (anime.related.isNotEmpty()) item { Related(anime.related, { onEvent(Media.ShowRelated) }, onNavigate) }
            // Only the main characters and people are previewed here; the full panel below uses
            // charactersAll and personAll.
            if (anime.charactersMain.isNotEmpty()) item {
                Profiles(anime.charactersMain, stringResource(R.string.text_characters), { onEvent(Media.ShowCharacters) }, toCharacter)
            }
            if (anime.personMain.isNotEmpty()) item {
                Profiles(anime.personMain, stringResource(R.string.text_authors), { onEvent(Media.ShowAuthors) }, toPerson)
            }
        }
    }

    // Everything from here on is drawn after the Scaffold, so these panels and dialogs sit over
    // the page. The panels with lists each get their own remembered scroll state.
    Comments(comments, state.showComments, rememberLazyListState(), { onEvent(ContentDetailEvent.ShowComments) }, onNavigate)
    // Also receives the chronology ids and franchise list, beyond the related entries the preview
    // uses.
    RelatedFull(
        related = anime.related,
        show = state.showRelated,
        onClick = { onEvent(Media.ShowRelated) },
        onNavigate = onNavigate,
        chronologyIds = anime.chronology,
        franchiseList = anime.franchiseList
    )
    // One panel serves both characters and authors, and showCharacters wins whenever it is set.
    // With both flags true it shows characters; only showAuthors on its own switches the list,
    // title, click event and navigation to people.
    ProfilesFull(
        list = if (state.showCharacters) anime.charactersAll else anime.personAll,
        show = state.showCharacters || state.showAuthors,
        title = stringResource(if (state.showCharacters) R.string.text_characters else R.string.text_authors),
        listState = rememberLazyListState(),
        onClick = { onEvent(if (state.showCharacters) Media.ShowCharacters else Media.ShowAuthors) },
        onNavigate = if (state.showCharacters) toCharacter else toPerson
    )
    // Similar titles and statistics each send back the same event that their detail box sent.
    SimilarFull(anime.similar, rememberLazyListState(), state.showSimilar, onNavigate) { onEvent(Media.ShowSimilar) }
    Statistics(anime.stats, state.showStats) { onEvent(Media.ShowStats) }
    // Uses the same item builder as the preview row, so a tap in the grid also sends ShowImage
    // with the screenshot's index.
    GridPanel(state.showScreenshots, stringResource(R.string.text_screenshots), { onEvent(Media.Anime.ShowScreenshots) }) {
        items(anime.screenshots.size) { Screenshot(anime.screenshots[it]) { onEvent(Media.ShowImage(it)) } }
    }
    // Uses VideoGridItems over the same sorted videos.
    GridPanel(state.showVideo, stringResource(R.string.text_videos), { onEvent(Media.Anime.ShowVideo) }) { VideoGridItems(videos, uri) }
    // Viewer over the screenshots at state.imageIndex. The first callback passes a new index
    // through SetImage, and the second sends ShowImage with the current index.
    if (state.showScreenshot) DialogScreenshot(
        anime.screenshots, state.imageIndex,
        { onEvent(Media.SetImage(it)) },
        { onEvent(Media.ShowImage(state.imageIndex)) }
    )
    // The fansubber and fandubber sheets each send their own event back.
    if (state.showFansubbers) SheetColumn(anime.fansubbers, stringResource(R.string.text_fansubbers)) { onEvent(Media.ShowFansubbers) }
    if (state.showFandubbers) SheetColumn(anime.fandubbers, stringResource(R.string.text_fandubbers)) { onEvent(Media.ShowFandubbers) }

    // Only one of these three is drawn: the bottom sheet takes precedence over the rate dialog,
    // which takes precedence over the links sheet, whatever the other flags say. Each rate action
    // runs through UserRateViewModel with a callback that sends Media.ChangeRate.
    if (state.showSheet) BottomSheet(anime.userRate, anime.favoured, { onEvent(Media.Anime.ToggleFavourite) }, onEvent)
    else if (state.showRate) DialogEditRate(
        state = rateState,
        type = LinkedType.ANIME,
        hasRate = userRate != null,
        changeNewRate = viewModel::onEvent,
        createNewRate = { viewModel.create(anime.id, type = it) { onEvent(Media.ChangeRate) } },
        updateRate = { viewModel.update(userRate?.id.toString()) { onEvent(Media.ChangeRate) } },
        deleteRate = { viewModel.delete(userRate?.id.toString()) { onEvent(Media.ChangeRate) } },
        onClick = { onEvent(Media.ShowRate) }
    ) else if (state.showLinks) LinksSheet(anime.links, hide = { onEvent(Media.ShowLinks) })
}

/**
 * 172 by 97 dp, close to 16:9, in both the preview row and the grid, whose adaptive columns are
 * also 172 dp wide.
 */
@Composable
private fun Screenshot(url: String, onClick: () -> Unit) =
    AsyncImage(url, null, Modifier.size(172.dp, 97.dp).clip(MaterialTheme.shapes.small).clickable(onClick = onClick))

/**
 * A titled horizontal row whose arrow button calls onClick; the caller fills the row through the
 * LazyListScope lambda.
 */
@Composable
private fun Section(title: String, onClick: () -> Unit, content: LazyListScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            ParagraphTitle(title)
            IconButton(onClick = onClick) { VectorIcon(R.drawable.vector_keyboard_arrow_right) }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}

/** A full-screen grid sliding in from the right, as the templates' panels do. */
@Composable
private fun GridPanel(show: Boolean, title: String, onClick: () -> Unit, content: LazyStaggeredGridScope.() -> Unit) {
    // zIndex 10 keeps the panel above the page. Sliding by the full width moves it in from the
    // right edge and back out the same way.
    AnimatedVisibility(show, Modifier.zIndex(10f), slideInHorizontally { it }, slideOutHorizontally { it }) {
        // System back sends the same event as the navigation icon, and does so only while the
        // panel is shown.
        BackHandler(show, onClick)
        Scaffold(topBar = { TopAppBar(title = { Text(title) }, navigationIcon = { NavigationIcon(onClick) }) }) {
            // Adaptive(172.dp) fits as many columns of at least 172 dp as the width allows,
            // matching the Screenshot width.
            LazyVerticalStaggeredGrid(
                StaggeredGridCells.Adaptive(172.dp),
                contentPadding = it,
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalItemSpacing = 8.dp,
                content = content
            )
        }
    }
}
