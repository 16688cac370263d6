/*
 * Shows one character's detail page. CharacterScreen gets a CharacterViewModel, collects its
 * response and CharacterState with lifecycle awareness, and passes a loaded Character to
 * CharacterView through AnimatedScreen. CharacterView builds a top bar and a LazyColumn of poster,
 * names, description, related entries and seyu. It sends toggle actions back to the view model as
 * ContentDetailEvent values through onEvent. The comments, related and seyu overlays and the
 * bottom sheet are composed after the Scaffold, and flags in CharacterState decide whether each
 * one shows.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.CharacterState
import org.cyvolor.shikiapp.models.ui.Character
import org.cyvolor.shikiapp.models.ui.Related
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.models.viewModels.CharacterViewModel
import org.cyvolor.shikiapp.ui.templates.AnimatedScreen
import org.cyvolor.shikiapp.ui.templates.BottomSheet
import org.cyvolor.shikiapp.ui.templates.Comments
import org.cyvolor.shikiapp.ui.templates.Description
import org.cyvolor.shikiapp.ui.templates.IconComment
import org.cyvolor.shikiapp.ui.templates.Names
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.templates.Poster
import org.cyvolor.shikiapp.ui.templates.Profiles
import org.cyvolor.shikiapp.ui.templates.ProfilesFull
import org.cyvolor.shikiapp.ui.templates.RelatedFull
import org.cyvolor.shikiapp.utils.navigation.Screen

@Composable
fun CharacterScreen(onNavigate: (Screen) -> Unit, back: () -> Unit) {
    val context = LocalContext.current
    val model: CharacterViewModel = viewModel()
    val response by model.response.collectAsStateWithLifecycle()
    val characterState by model.state.collectAsStateWithLifecycle()
    // The effect is keyed on the openLink flow, so it restarts only if the view model exposes a
    // different flow instance. Because response is a delegated local, each emission reads the
    // current response value rather than the one at launch. collectLatest cancels an unfinished
    // handler when a newer emission arrives.
    LaunchedEffect(model.openLink) {
        model.openLink.collectLatest { collectOpenLink(context, response) }
    }
    // AnimatedScreen receives the raw response and model::loadData; its content lambda gets the
    // Character that CharacterView renders with the latest collected state.
    AnimatedScreen(response, model::loadData) { character ->
        CharacterView(
            character = character,
            state = characterState,
            onEvent = model::onEvent,
            onNavigate = onNavigate,
            back = back
        )
    }
}

@Composable
private fun CharacterView(
    character: Character,
    state: CharacterState,
    onEvent: (ContentDetailEvent) -> Unit,
    onNavigate: (Screen) -> Unit,
    back: () -> Unit
) {
    val lazyState = rememberLazyListState()
    // The same LazyPagingItems instance feeds both IconComment in the top bar and the Comments
    // overlay below, so both read one paging stream.
    val comments = character.comments.collectAsLazyPagingItems()
    // The overlays are composed after this Scaffold, not inside it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { CharacterTitle() },
                navigationIcon = {
                    NavigationIcon(back)
                },
                actions = {
                    val onShowComments = remember(onEvent) {
                        { onEvent(ContentDetailEvent.ShowComments) }
                    }
                    IconComment(comments, onShowComments)
                    val onShowSheet = remember(onEvent) { { onEvent(ContentDetailEvent.ShowSheet) } }
                    IconButton(onClick = onShowSheet) {
                        // MoreIcon and CharacterTitle resolve from this same package; the Related
                        // call below is qualified, as the imported model class would take the name.
                        MoreIcon()
                    }
                }
            )
        },
        content = { paddingValues ->
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = paddingValues.calculateTopPadding()),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The first item is always present: poster and names side by side, spaced 16 dp
                // apart.
                item {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Poster(character.poster)
                        Names(character.russian, character.japanese, character.altName)
                    }
                }
                // With an empty description no item is added, so the 16 dp spacing leaves no blank
                // gap.
                character.description.let { text ->
                    if (text.isNotEmpty()) item { Description(text) }
                }
                // takeIf gives null for an empty list, which skips the whole related section. The
                // header's ShowRelated event opens the RelatedFull overlay.
                character.relatedList.takeIf(List<Related>::isNotEmpty)?.let { related ->
                    item {
                        org.cyvolor.shikiapp.ui.templates.Related(
                            related,
                            { onEvent(ContentDetailEvent.Media.ShowRelated) },
                            onNavigate
                        )
                    }
                }
                // Seyu follows the same rule: with no entries, no item is added.
                character.seyu.takeIf(List<BasicContent>::isNotEmpty)?.let { seyu ->
                    item {
                        val title = stringResource(id = R.string.text_seyu)
                        val onShowSeyu = remember(onEvent) { { onEvent(ContentDetailEvent.Character.ShowSeyu) } }
                        Profiles(
                            seyu,
                            title,
                            onShowSeyu,
                            { id -> onNavigate(Screen.Person(id.toLong())) }
                        )
                    }
                }
            }
        }
    )
    // Each overlay's dismiss callback sends the same event that opened it, so the view model flips
    // one flag per event. lazyState is used only by this comments overlay.
    Comments(
        comments,
        state.showComments,
        lazyState,
        remember(onEvent) { { onEvent(ContentDetailEvent.ShowComments) } },
        onNavigate
    )
    RelatedFull(
        character.relatedList,
        state.showRelated,
        remember(onEvent) { { onEvent(ContentDetailEvent.Media.ShowRelated) } },
        onNavigate
    )
    // ProfilesFull gets its own list state, separate from the comments list state above.
    ProfilesFull(
        character.seyu,
        state.showSeyu,
        stringResource(id = R.string.text_seyu),
        rememberLazyListState(),
        remember(onEvent) { { onEvent(ContentDetailEvent.Character.ShowSeyu) } },
        { id -> onNavigate(Screen.Person(id.toLong())) }
    )
    // The sheet is composed only while showSheet is true. It receives onEvent itself, so its
    // actions go to the view model as events.
    if (state.showSheet) {
        BottomSheet(
            favoured = character.favoured,
            onEvent = onEvent
        )
    }
}
