/*
 * Shows the detail page for one person. PersonScreen gets a PersonViewModel, collects its response
 * and state flows with lifecycle awareness, and passes both the response and loadData to
 * AnimatedScreen. AnimatedScreen's content lambda receives the loaded Person and hands it to
 * PersonView. PersonView draws a scrolling header with works and characters, and sends every user
 * action back as a ContentDetailEvent through onEvent. The comments, full lists and bottom sheet
 * sit outside the Scaffold and appear only when their flag in PersonState is set, so opening and
 * closing them both go through the view model.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.states.PersonState
import org.cyvolor.shikiapp.models.ui.Person
import org.cyvolor.shikiapp.models.viewModels.PersonViewModel
import org.cyvolor.shikiapp.ui.templates.AnimatedScreen
import org.cyvolor.shikiapp.ui.templates.BottomSheet
import org.cyvolor.shikiapp.ui.templates.Comments
import org.cyvolor.shikiapp.ui.templates.IconComment
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.templates.Poster
import org.cyvolor.shikiapp.ui.templates.Profiles
import org.cyvolor.shikiapp.ui.templates.ProfilesFull
import org.cyvolor.shikiapp.ui.templates.Related
import org.cyvolor.shikiapp.ui.templates.RelatedFull
import org.cyvolor.shikiapp.utils.navigation.Screen

@Composable
fun PersonScreen(onNavigate: (Screen) -> Unit, back: () -> Unit) {
    val context = LocalContext.current
    val model: PersonViewModel = viewModel()
    // Both values are delegated States, so each new emission recomposes this function.
    val response by model.response.collectAsStateWithLifecycle()
    val state by model.state.collectAsStateWithLifecycle()
    // The effect restarts only if openLink becomes a different flow object. Because response is a
    // delegated State, each emission reads its current value rather than the value at launch. The
    // emitted value itself is ignored, and collectLatest cancels a running collectOpenLink call
    // when the next emission arrives.
    LaunchedEffect(model.openLink) { model.openLink.collectLatest { collectOpenLink(context, response) } }
    AnimatedScreen(response, model::loadData) { PersonView(it, state, model::onEvent, onNavigate, back) }
}

@Composable
private fun PersonView(
    person: Person,
    state: PersonState,
    onEvent: (ContentDetailEvent) -> Unit,
    onNavigate: (Screen) -> Unit,
    back: () -> Unit
) {
    // The comments paging flow is collected once and shared by the toolbar icon and the Comments
    // overlay, so both see the same loaded pages.
    val comments = person.comments.collectAsLazyPagingItems()
    // The same character-navigation callback is used by both the short Profiles row and the full
    // ProfilesFull list.
    val toCharacter = { id: String -> onNavigate(Screen.Character(id)) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.text_person)) },
                navigationIcon = { NavigationIcon(back) },
                actions = {
                    IconComment(comments) { onEvent(ContentDetailEvent.ShowComments) }
                    IconButton(onClick = { onEvent(ContentDetailEvent.ShowSheet) }) { MoreIcon() }
                }
            )
        }
    ) { paddings ->
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = paddings.calculateTopPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The poster sits beside the name column. The Japanese name shows only when it is
            // non-null and non-empty, and job and birthday show only when non-empty.
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    Poster(person.poster)
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(person.name, style = MaterialTheme.typography.titleLarge)
                        person.japanese?.takeIf(String::isNotEmpty)?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                        if (person.jobTitle.isNotEmpty()) LabelInfoItem(stringResource(R.string.text_job), person.jobTitle)
                        if (person.birthday.isNotEmpty()) LabelInfoItem(stringResource(R.string.text_birthday), person.birthday)
                    }
                }
            }
            // Each section is added only when its list has entries. Its "show all" callback sends
            // the same toggle event that the matching full-screen overlay below uses to close.
            if (person.works.isNotEmpty()) item {
                Related(person.works, { onEvent(ContentDetailEvent.Person.ShowWorks) }, onNavigate)
            }
            if (person.characters.isNotEmpty()) item {
                Profiles(person.characters, stringResource(R.string.text_characters), { onEvent(ContentDetailEvent.Media.ShowCharacters) }, toCharacter)
            }
        }
    }
    // The overlays are composed after the Scaffold, so they draw above it. Each gets a visibility
    // flag from state and a toggle event for closing. Each rememberLazyListState here keeps its
    // list's scroll position across recompositions.
    Comments(comments, state.showComments, rememberLazyListState(), { onEvent(ContentDetailEvent.ShowComments) }, onNavigate)
    RelatedFull(person.works, state.showWorks, { onEvent(ContentDetailEvent.Person.ShowWorks) }, onNavigate)
    ProfilesFull(
        person.characters, state.showCharacters, stringResource(R.string.text_characters), rememberLazyListState(),
        { onEvent(ContentDetailEvent.Media.ShowCharacters) }, toCharacter
    )
    // The sheet exists only while showSheet is true. It receives the website, kind and favoured
    // flag, and reports its actions through the same onEvent.
    if (state.showSheet) BottomSheet(website = person.website, kind = person.kind, favoured = person.favoured, onEvent = onEvent)
}
