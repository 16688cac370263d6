/*
 * Shows the news feed and a single news topic. NewsScreen pages NewsViewModel's list into cards
 * that navigate to NewsDetail by id. NewsDetail waits on NewsDetailViewModel's response through
 * AnimatedScreen and then lays out the topic. Its comments panel and image viewer are drawn over
 * the page, and they open or close by flags in the model's state, which taps change through
 * onEvent.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil3.compose.AsyncImage
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.events.ContentDetailEvent
import org.cyvolor.shikiapp.models.viewModels.NewsDetailViewModel
import org.cyvolor.shikiapp.models.viewModels.NewsViewModel
import org.cyvolor.shikiapp.ui.templates.AnimatedScreen
import org.cyvolor.shikiapp.ui.templates.Comments
import org.cyvolor.shikiapp.ui.templates.DialogScreenshot
import org.cyvolor.shikiapp.ui.templates.ErrorScreen
import org.cyvolor.shikiapp.ui.templates.IconComment
import org.cyvolor.shikiapp.ui.templates.LoadingScreen
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.templates.ShimmerListFooter
import org.cyvolor.shikiapp.utils.navigation.Screen

@Composable
fun NewsScreen(onNavigate: (Screen) -> Unit) {
    val model: NewsViewModel = viewModel()
    val news = model.newsList.collectAsLazyPagingItems()
    // The whole screen becomes a loading screen during every refresh, even when items are already
    // loaded; an error offers retry instead.
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.text_news)) }) }) { paddings ->
        when (news.loadState.refresh) {
            is LoadState.Loading -> LoadingScreen(Modifier.padding(paddings))
            is LoadState.Error -> ErrorScreen(news::retry)
            else -> LazyColumn(
                contentPadding = PaddingValues(8.dp, paddings.calculateTopPadding(), 8.dp, 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Reading news[index] lets paging load further pages; an unloaded null slot
                // returns without drawing.
                items(news.itemCount) { index ->
                    val item = news[index] ?: return@items
                    Card(onClick = { onNavigate(Screen.NewsDetail(item.id)) }) {
                        // Cropped to fill the full width at a height of 180 dp.
                        AsyncImage(item.poster, null, Modifier.fillMaxWidth().height(180.dp), contentScale = ContentScale.Crop)
                        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(item.title, style = MaterialTheme.typography.titleMedium)
                            // Author and date on one line, joined by a middle dot.
                            Text("${item.author} · ${item.date}", style = MaterialTheme.typography.labelMedium)
                        }
                    }
                }
                // A shimmer footer is shown while the next page loads.
                if (news.loadState.append is LoadState.Loading) item { ShimmerListFooter() }
            }
        }
    }
}

/** A news topic: title, author, text, its pictures (a tap opens the viewer) and comments. */
@Composable
fun NewsDetail(onNavigate: (Screen) -> Unit, back: () -> Unit) {
    val model: NewsDetailViewModel = viewModel()
    val response by model.response.collectAsStateWithLifecycle()
    val state by model.state.collectAsStateWithLifecycle()
    val onEvent = model::onEvent
    // AnimatedScreen receives the response and loadData, and builds the page only from the loaded
    // topic.
    AnimatedScreen(response, model::loadData) { news ->
        val comments = news.comments.collectAsLazyPagingItems()
        // The comment icon in the top bar toggles the comments panel through ShowComments.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.text_news)) },
                    navigationIcon = { NavigationIcon(back) },
                    actions = { IconComment(comments) { onEvent(ContentDetailEvent.ShowComments) } }
                )
            }
        ) { paddings ->
            LazyColumn(
                contentPadding = PaddingValues(8.dp, paddings.calculateTopPadding(), 8.dp, 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                item { Text(news.title, style = MaterialTheme.typography.titleLarge) }
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        AsyncImage(news.avatar, null, Modifier.size(40.dp).clip(CircleShape))
                        Text("${news.author} · ${news.date}", style = MaterialTheme.typography.titleSmall)
                    }
                }
                item { Text(news.text, style = MaterialTheme.typography.bodyLarge) }
                // Tapping an image sends ShowImage with its index; the viewer below opens at
                // state.imageIndex.
                if (news.images.isNotEmpty()) item {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(news.images.size) { index ->
                            AsyncImage(
                                news.images[index], null,
                                Modifier.size(172.dp, 130.dp).clip(MaterialTheme.shapes.small)
                                    .clickable { onEvent(ContentDetailEvent.Media.ShowImage(index)) }
                            )
                        }
                    }
                }
            }
        }
        // Drawn after the Scaffold, so it sits over the page.
        Comments(comments, state.showComments, rememberLazyListState(), { onEvent(ContentDetailEvent.ShowComments) }, onNavigate)
        // The first callback sends SetImage with a new index, and the second sends ShowImage with
        // the current one.
        if (state.showImage) DialogScreenshot(
            news.images, state.imageIndex,
            { onEvent(ContentDetailEvent.Media.SetImage(it)) },
            { onEvent(ContentDetailEvent.Media.ShowImage(state.imageIndex)) }
        )
    }
}
