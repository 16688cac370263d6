/*
 * Shows the detail page for one manga, driven by MangaViewModel's response and state flows.
 * MangaScreen waits for the response to load through AnimatedScreen, then hands the loaded Manga
 * to MangaView, and opens the manga's web page whenever the model emits on openLink. MangaView
 * lays out the info sections in a scrolling list and turns each tap into a ContentDetailEvent for
 * the model. Flags read from MangaState decide which full-screen overlays, sheets or dialogs
 * appear on top. Rate editing goes through a separate UserRateViewModel, and each of its create,
 * update or delete calls is given a callback that sends ChangeRate back to the screen.
 */
package org.cyvolor.shikiapp.screens

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.MangaState
import org.cyvolor.shikiapp.models.ui.Manga
import org.cyvolor.shikiapp.models.viewModels.MangaViewModel
import org.cyvolor.shikiapp.models.viewModels.UserRateViewModel
import org.cyvolor.shikiapp.network.response.Response
import org.cyvolor.shikiapp.ui.templates.AnimatedScreen
import org.cyvolor.shikiapp.ui.templates.BottomSheet
import org.cyvolor.shikiapp.ui.templates.Comments
import org.cyvolor.shikiapp.ui.templates.Description
import org.cyvolor.shikiapp.ui.templates.DialogEditRate
import org.cyvolor.shikiapp.ui.templates.Poster
import org.cyvolor.shikiapp.ui.templates.LinksSheet
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.templates.IconComment
import org.cyvolor.shikiapp.ui.templates.Profiles
import org.cyvolor.shikiapp.ui.templates.ProfilesFull
import org.cyvolor.shikiapp.ui.templates.Related
import org.cyvolor.shikiapp.ui.templates.RelatedFull
import org.cyvolor.shikiapp.ui.templates.ScoreInfo
import org.cyvolor.shikiapp.ui.templates.SimilarFull
import org.cyvolor.shikiapp.ui.templates.Statistics
import org.cyvolor.shikiapp.ui.templates.StatusInfo
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.navigation.Screen

/**
 * Entry point for the screen: the caller supplies navigation to other screens and a back action,
 * and the view models come from the current ViewModelStoreOwner.
 */
@Composable
fun MangaScreen(
    onNavigate: (Screen) -> Unit,
    back: () -> Unit
) {
    // Получение context
    val context = LocalContext.current

    // Инициализация ViewModel и подписка на состояние

    val model: MangaViewModel = viewModel()

    // response is read both by AnimatedScreen and by the openLink collector below, so the
    // collector always sees the latest loaded value at the moment of each emission.
    val response = model.response.collectAsStateWithLifecycle()
    val state = model.state.collectAsStateWithLifecycle()

    // Keyed on the openLink flow itself, so the collector is started once and only restarts if the
    // model exposes a different flow instance; collectLatest drops an unfinished handler when a
    // new emission arrives.
    LaunchedEffect(model.openLink) {
        model.openLink.collectLatest {
            // Получение ссылки на страницу
            val link = (response.value as? Response.Success)?.data?.url

            // If the response is not Success yet, or the manga has no url, the emission is ignored
            // and nothing opens.
            link?.let {
                val intent = Intent(Intent.ACTION_VIEW, it.toUri())
                context.startActivity(intent)
            }
        }
    }


    // AnimatedScreen handles loading and error states, offering model::loadData as the retry
    // action; the trailing lambda receives the loaded Manga.
    AnimatedScreen(
        state = response.value,
        reloadData = model::loadData
    ) {
        MangaView(
            manga = it,
            state = state.value,
            onEvent = model::onEvent,
            onNavigate = onNavigate,
            back = back
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MangaView(
    manga: Manga,
    state: MangaState,
    onEvent: (ContentDetailEvent) -> Unit,
    onNavigate: (Screen) -> Unit,
    back: () -> Unit
) {
    // Инициализация ViewModel оценки, состояния и параметров для прокрутки списков
    val viewModel: UserRateViewModel = viewModel()
    // Captured once per composition; it feeds the one-time rate load, the hasRate flag and the ids
    // used for update and delete.
    val userRate = manga.userRate.value
    val rateState = viewModel.newRate.collectAsStateWithLifecycle()
    // Each overlay list keeps its own LazyListState here, so scroll position survives hiding and
    // reopening the overlay; characters and authors get separate states even though they share one
    // ProfilesFull.
    val listComment = rememberLazyListState()
    val listCharacter = rememberLazyListState()
    val listAuthor = rememberLazyListState()
    val listSimilar = rememberLazyListState()
    // The same paging items back both the comment icon in the top bar and the Comments overlay, so
    // both reflect the same loaded pages.
    val comments = manga.comments.collectAsLazyPagingItems()

    // Загрузка статуса оценки
    LaunchedEffect(Unit) {
        // Runs once when MangaView enters composition, because the effect is keyed on Unit; with
        // no userRate there is no existing rate to fetch, so nothing is requested.
        userRate?.let {
            viewModel.getRate(it, type = LinkedType.MANGA)
        }
    }

    // Отображение Scaffold с заголовком, контентом и прокруткой
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(manga.kindTitle))
                },
                navigationIcon = { NavigationIcon(back) },
                actions = {
                    IconComment(comments) { onEvent(ContentDetailEvent.ShowComments) }
                    IconButton(
                        onClick = { onEvent(ContentDetailEvent.ShowSheet) }
                    ) {
                        Icon(Icons.Default.MoreVert, null)
                    }
                }
            )
        },
        content = { paddings ->
            LazyColumn(
                contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = paddings.calculateTopPadding()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The list is built from separate items so sections can be skipped individually
                // when their data is missing.
                item {
                    Text(
                        text = manga.title,
                        style = MaterialTheme.typography.titleLarge.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                item {
                    // The info column is fixed at 300dp and uses SpaceBetween, so its lines are
                    // spread evenly down the poster's side whatever their count.
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Poster(manga.poster)
                        Column(
                            modifier = Modifier.height(300.dp),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start
                        ) {
                            LabelInfoItem(
                                text = stringResource(R.string.text_kind),
                                value = stringResource(manga.kindString)
                            )
                            StatusInfo(
                                status = manga.status,
                                airedOn = manga.airedOn,
                                releasedOn = manga.releasedOn
                            )
                            // Publisher is optional; the line is left out when it is null.
                            manga.publisher?.let {
                                LabelInfoItem(
                                    text = stringResource(R.string.text_publisher),
                                    value = it.title
                                )
                            }
                            // Volume and chapter counts are shown only for titles that are not
                            // ongoing.
                            if (!manga.isOngoing) {
                                LabelInfoItem(
                                    text = stringResource(R.string.text_volumes),
                                    value = manga.volumes
                                )
                                LabelInfoItem(
                                    text = stringResource(R.string.text_rate_chapters),
                                    value = manga.chapters
                                )
                            }
                            ScoreInfo(score = manga.score)
                        }
                    }
                }
                // The genre row is added only when genres is non-null; an empty list still adds an
                // empty row. The chips have no click action.
                manga.genres?.let { genre ->
                    item {
                        LazyRow(
                            horizontalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            items(genre) {
                                SuggestionChip(
                                    onClick = {},
                                    label = { Text(text = it) }
                                )
                            }
                        }
                    }
                }
                // Horizontal row of shortcut boxes: publisher (when present), similar titles (when
                // any) and statistics (always).
                item {
                    LazyRow(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        contentPadding = PaddingValues(horizontal = 8.dp)
                    ) {
                        manga.publisher?.let {
                            item {
                                // Opens the catalog filtered by this publisher's id and by the
                                // linked type derived from the manga's kind.
                                DetailBox(
                                    imageId = R.drawable.vector_manga,
                                    text = stringResource(R.string.text_publisher),
                                    value = it.title,
                                    onClick = {
                                        onNavigate(
                                            Screen.Catalog(
                                                publisherIds = it.id,
                                                kind = manga.kindEnum.linkedType
                                            )
                                        )
                                    }
                                )
                            }
                        }
                        if (manga.similar.isNotEmpty()) {
                            item {
                                DetailBox(
                                    imageId = R.drawable.vector_similar,
                                    text = stringResource(R.string.text_similar),
                                    onClick = { onEvent(ContentDetailEvent.Media.ShowSimilar) }
                                )
                            }
                        }
                        item {
                            DetailBox(
                                imageId = R.drawable.vector_statistics,
                                text = stringResource(R.string.text_statistics),
                                onClick = { onEvent(ContentDetailEvent.Media.ShowStats) }
                            )
                        }
                    }
                }
                // The description block is skipped when the text has no characters.
                if (manga.description.length > 0) {
                    item {
                        Description(description = manga.description)
                    }
                }
                // Related, characters and authors sections each appear only when their main list
                // is non-empty; their onClick sends the event that shows the matching full
                // overlay.
                if (manga.related.isNotEmpty()) {
                    item {
                        Related(
                            list = manga.related,
                            onClick = { onEvent(ContentDetailEvent.Media.ShowRelated) },
                            onNavigate = onNavigate
                        )
                    }
                }
                if (manga.charactersMain.isNotEmpty()) {
                    item {
                        Profiles(
                            title = stringResource(R.string.text_characters),
                            list = manga.charactersMain,
                            onClick = { onEvent(ContentDetailEvent.Media.ShowCharacters) },
                            onNavigate = { id -> onNavigate(Screen.Character(id)) }
                        )
                    }
                }
                if (manga.personMain.isNotEmpty()) {
                    item {
                        // Person screens take a Long id, so the profile id is converted here,
                        // while the character screen takes the id as given.
                        Profiles(
                            title = stringResource(R.string.text_authors),
                            list = manga.personMain,
                            onClick = { onEvent(ContentDetailEvent.Media.ShowAuthors) },
                            onNavigate = { onNavigate(Screen.Person(it.toLong())) }
                        )
                    }
                }
            }
        }
    )

    // The overlays below are always composed and shown or hidden by their MangaState flag; each
    // one's onClick sends the same event as the control that opened it.
    Comments(
        comments = comments,
        show = state.showComments,
        listState = listComment,
        onClick = { onEvent(ContentDetailEvent.ShowComments) },
        onNavigate = onNavigate
    )

    // Besides the related list, the full view gets the chronology ids and franchise list, which
    // the compact Related section does not use.
    RelatedFull(
        related = manga.related,
        chronologyIds = manga.chronology,
        franchiseList = manga.franchiseList,
        show = state.showRelated,
        onClick = { onEvent(ContentDetailEvent.Media.ShowRelated) },
        onNavigate = onNavigate
    )

    // One ProfilesFull serves both lists: every argument is chosen by showCharacters. For example,
    // showCharacters = false and showAuthors = true gives personAll, the authors title,
    // listAuthor, the ShowAuthors event and Person navigation. If both flags were true, characters
    // would win. When neither is set, the author arguments are passed but show is false.
    ProfilesFull(
        list = if (state.showCharacters) manga.charactersAll else manga.personAll,
        show = state.showCharacters || state.showAuthors,
        title = stringResource(if (state.showCharacters) R.string.text_characters else R.string.text_authors),
        listState = if (state.showCharacters) listCharacter else listAuthor,
        onClick = {
            if (state.showCharacters) {
                onEvent(ContentDetailEvent.Media.ShowCharacters)
            } else {
                onEvent(ContentDetailEvent.Media.ShowAuthors)
            }
        },
        onNavigate = {
            if (state.showCharacters) {
                onNavigate(Screen.Character(it))
            } else {
                onNavigate(Screen.Person(it.toLong()))
            }
        }
    )

    SimilarFull(
        list = manga.similar,
        listState = listSimilar,
        show = state.showSimilar,
        onNavigate = onNavigate,
        onClick = { onEvent(ContentDetailEvent.Media.ShowSimilar) }
    )

    Statistics(
        stats = manga.stats,
        show = state.showStats,
        onClick = { onEvent(ContentDetailEvent.Media.ShowStats) }
    )

    // The if/else chain lets at most one of the bottom sheet, rate dialog and links sheet appear;
    // showSheet takes precedence over showRate, and showRate over showLinks.
    if (state.showSheet) {
        // The sheet gets the whole userRate state and favoured flag, and receives onEvent so its
        // own items can raise further events such as opening the rate dialog or links.
        BottomSheet(
            rate = manga.userRate,
            favoured = manga.favoured,
            toggleFavourite = { onEvent(ContentDetailEvent.Media.Manga.ToggleFavourite(manga.kindEnum)) },
            onEvent = onEvent
        )
    }
    else if (state.showRate) {
        // The dialog edits rateState from UserRateViewModel and uses hasRate to choose between
        // creating a new rate and editing the existing one. Create uses the manga id with the type
        // passed back by the dialog, while update and delete use the current userRate id as a
        // string. Each call is given a callback that sends ChangeRate.
        DialogEditRate(
            state = rateState.value,
            type = LinkedType.MANGA,
            hasRate = userRate != null,
            changeNewRate = viewModel::onEvent,
            createNewRate = {
                viewModel.create(manga.id, type = it) {
                    onEvent(ContentDetailEvent.Media.ChangeRate)
                }
            },
            updateRate = {
                viewModel.update(userRate?.id.toString()) {
                    onEvent(ContentDetailEvent.Media.ChangeRate)
                }
            },
            deleteRate = {
                viewModel.delete(userRate?.id.toString()) {
                    onEvent(ContentDetailEvent.Media.ChangeRate)
                }
            },
            onClick = { onEvent(ContentDetailEvent.Media.ShowRate) }
        )
    }
    else if (state.showLinks) {
        // Shows the manga's external links; hiding sends ShowLinks, the same event that opens the
        // sheet.
        LinksSheet(
            list = manga.links,
            hide = { onEvent(ContentDetailEvent.Media.ShowLinks) }
        )
    }
}
