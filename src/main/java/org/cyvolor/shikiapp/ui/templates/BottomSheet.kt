/*
 * Builds the modal bottom sheets for a content detail screen. One BottomSheet overload serves
 * media and the other serves people and characters. The favourite rows, and the rate row on the
 * media sheet, appear only while preferences.token is non-null. Most row taps and sheet dismissals
 * go upward as ContentDetailEvent values through onEvent, so the caller owns the state and the
 * sheet's visibility. The media favourite row instead calls toggleFavourite, and URL rows open
 * through a UriHandler. SheetColumn and LinksSheet show plain lists and end with a spacer as tall
 * as the bottom system bar inset.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.ui.ExternalLink
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.network.response.AsyncData

/**
 * user can add rate, add fav and open media link
 * */
@Composable
fun BottomSheet(
    rate: AsyncData<UserRate?>,
    favoured: AsyncData<Boolean>,
    toggleFavourite: () -> Unit,
    onEvent: (ContentDetailEvent) -> Unit
) {
    // Dismissal sends ContentDetailEvent.ShowSheet instead of hiding anything here, so whether the
    // sheet closes depends on how the handler treats that event.
    ModalBottomSheet(
        onDismissRequest = { onEvent(ContentDetailEvent.ShowSheet) }
    ) {
        // if logged in
        if (preferences.token != null) {
            // add/change rate
            ListItem(
                headlineContent = {
                    Text(stringResource(
                        when(rate) {
                            is AsyncData.Loading -> R.string.text_loading
                            is AsyncData.Success -> if (rate.data == null)
                                // The label follows the rate state: Loading shows the loading
                                // text, Success with null data means no rate exists yet (add), and
                                // any other Success means one exists (change). This when has no
                                // else branch, so a new AsyncData subtype needs a branch added
                                // here.
                                R.string.text_add_rate
                            else R.string.text_change_rate
                        }
                    ))
                },
                modifier = Modifier
                    .clickable {
                        // Unlike the favourite row, this click is not gated on rate being Success,
                        // so it sends ShowRate even while the rate is still loading.
                        onEvent(ContentDetailEvent.Media.ShowRate)
                    },
                leadingContent = {
                    when(rate) {
                        is AsyncData.Loading -> {
                            // While the rate loads, a 24 dp spinner takes the icon slot and the
                            // label shows the loading text.
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        is AsyncData.Success -> {
                            VectorIcon(R.drawable.vector_edit)
                        }
                    }
                }
            )
            // add fav
            ListItem(
                headlineContent = {
                    Text(stringResource(
                        when(favoured) {
                            is AsyncData.Loading -> R.string.text_loading
                            is AsyncData.Success -> if (favoured.data)
                                // When favoured.data is true the row offers removal, otherwise it
                                // offers adding.
                                R.string.text_remove_fav
                            else R.string.text_add_fav
                        }
                    ))
                },
                modifier = Modifier
                    .clickable(
                        enabled = favoured is AsyncData.Success
                    ) {
                        // The click is enabled only when favoured is Success, so no toggle can be
                        // requested while the favourite state is Loading.
                        toggleFavourite()
                    },
                leadingContent = {
                    when(favoured) {
                        is AsyncData.Loading -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        is AsyncData.Success -> {
                            // The favourite icon is tinted red when favoured, otherwise it keeps
                            // the current content colour, so the colour alone shows the state.
                            VectorIcon(
                                R.drawable.vector_favorite,
                                tint =  if (favoured.data) Color.Red else
                                    LocalContentColor.current
                            )
                        }
                    }
                }
            )
        }
        // show links
        ListItem(
            headlineContent = { Text(stringResource(R.string.text_links)) },
            modifier = Modifier
                .clickable {
                    // This row shows in every case, logged in or not, and only reports ShowLinks;
                    // listing the links is left to the event handler.
                    onEvent(ContentDetailEvent.Media.ShowLinks)
                },
            leadingContent = { VectorIcon(R.drawable.vector_link) }
        )
        // open link
        ListItem(
            headlineContent = { Text(stringResource(R.string.text_open_in_browser)) },
            modifier = Modifier
                .clickable {
                    // Opening in the browser is also left to the event handler; this sheet passes
                    // no URL with the event.
                    onEvent(ContentDetailEvent.OpenLink)
                },
            leadingContent = { VectorIcon(R.drawable.vector_browser) }
        )
    }
}

/**
 * just item column and label to describe it in top
 * */
@Composable
fun SheetColumn(
    list: List<String>, label: String,
    onHide: () -> Unit
) {
    // Unlike BottomSheet, dismissal calls onHide directly and sends no event.
    ModalBottomSheet(
        onDismissRequest = onHide
    ) {
        // The label sits in a full-width row aligned to the start, so it stays left-aligned above
        // the list.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                label,
                modifier = Modifier.padding(
                    start = 12.dp,
                    bottom = 8.dp
                ),
                style = MaterialTheme.typography.titleLarge
            )
        }
        // The list scrolls on its own below the label. An empty list leaves only the label and the
        // bottom spacer.
        LazyColumn {
            items(list) {
                ListItem(headlineContent = { Text(it) })
            }
        }
        // The spacer is as tall as the bottom system bar inset, so the last item can scroll clear
        // of the navigation bar.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

/**
 * user can add fav and open link for person or character
 * */
@Composable
fun BottomSheet(
    website: String = "", kind: String = "",
    favoured: AsyncData<Boolean> = AsyncData.Success(false),
    handler: UriHandler = LocalUriHandler.current,
    onEvent: (ContentDetailEvent) -> Unit,
) {
    // The defaults let callers omit data: an empty website hides the website row, and favoured
    // falls back to Success(false), which shows "add favourite" with an enabled click.
    ModalBottomSheet(
        onDismissRequest = { onEvent(ContentDetailEvent.ShowSheet) }
    ) {
        // if logged in
        if (preferences.token != null) {
            // add fav
            ListItem(
                headlineContent = {
                    Text(stringResource(
                        when(favoured) {
                            is AsyncData.Loading -> R.string.text_loading
                            is AsyncData.Success -> if (favoured.data)
                                R.string.text_remove_fav
                            else R.string.text_add_fav
                        }
                    ))
                },
                modifier = Modifier
                    .clickable(
                        enabled = favoured is AsyncData.Success
                    ) {
                        // a non-empty kind marks a person, otherwise a character
                        if(kind.isNotEmpty())
                            // With a non-empty kind the event carries that kind as
                            // Person.ToggleFavourite(kind); with the default empty string it
                            // becomes Character.ToggleFavourite, which carries no data.
                            onEvent(ContentDetailEvent.Person.ToggleFavourite(kind))
                        else onEvent(ContentDetailEvent.Character.ToggleFavourite)
                    },
                leadingContent = {
                    when(favoured) {
                        is AsyncData.Loading -> {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp)
                            )
                        }
                        is AsyncData.Success -> {
                            VectorIcon(
                                R.drawable.vector_favorite,
                                tint =  if (favoured.data) Color.Red else
                                    LocalContentColor.current
                            )
                        }
                    }
                }
            )
        }
        // open website
        if(website.isNotEmpty()) ListItem(
            headlineContent = { Text(stringResource(R.string.text_website)) },
            modifier = Modifier
                .clickable {
                    // The website string goes to openUri unchanged. handler defaults to
                    // LocalUriHandler.current, read from the composition where this sheet is
                    // called.
                    handler.openUri(website)
                },
            leadingContent = { VectorIcon(R.drawable.vector_link) }
        )
        // open link
        ListItem(
            headlineContent = { Text(stringResource(R.string.text_open_in_browser)) },
            modifier = Modifier
                .clickable {
                    onEvent(ContentDetailEvent.OpenLink)
                },
            leadingContent = { VectorIcon(R.drawable.vector_browser) }
        )
    }
}

/**
 * Shows one row per ExternalLink, with its title as the label; tapping a row opens that link's url
 * directly through handler, and dismissal calls hide.
 */
@Composable
fun LinksSheet(
    list: List<ExternalLink>, hide: () -> Unit,
    handler: UriHandler = LocalUriHandler.current
) {
    ModalBottomSheet(
        onDismissRequest = hide
    ) {
        // Rows are built lazily from list in order, and duplicate entries simply become duplicate
        // rows.
        LazyColumn {
            items(list) {
                ListItem(
                    headlineContent = { Text(it.title) },
                    modifier = Modifier.clickable { handler.openUri(it.url) },
                    leadingContent = { VectorIcon(R.drawable.vector_link) }
                )
            }
        }

        // As in SheetColumn, the bottom inset spacer keeps the last link above the system bars.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}
