package org.cyvolor.shikiapp.ui.templates

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil3.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.ui.Comment
import org.cyvolor.shikiapp.models.ui.Franchise
import org.cyvolor.shikiapp.models.ui.Related
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.utils.enums.RelationKind
import org.cyvolor.shikiapp.utils.navigation.Screen
import org.cyvolor.shikiapp.models.ui.Statistics as StatisticsModel

/** A full-screen panel that slides in from the right over the screen; back or the arrow closes it. */
@Composable
private fun Panel(show: Boolean, title: String, onClick: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    AnimatedVisibility(
        visible = show,
        modifier = Modifier.zIndex(10f),
        enter = slideInHorizontally { it },
        exit = slideOutHorizontally { it }
    ) {
        BackHandler(show, onClick)
        Scaffold(
            topBar = { TopAppBar(title = { Text(title) }, navigationIcon = { NavigationIcon(onClick) }) },
            content = content
        )
    }
}

@Composable
private fun SectionHeader(title: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        ParagraphTitle(title)
        IconButton(onClick = onClick) { VectorIcon(R.drawable.vector_keyboard_arrow_right) }
    }
}

/** The comments panel: author (a tap opens the profile), date and text of each comment. */
@Composable
fun Comments(
    comments: LazyPagingItems<Comment>,
    show: Boolean,
    listState: LazyListState,
    onClick: () -> Unit,
    onNavigate: (Screen) -> Unit
) {
    Panel(show, stringResource(R.string.text_comments), onClick) { paddings ->
        when (comments.loadState.refresh) {
            is LoadState.Loading -> LoadingScreen()
            is LoadState.Error -> ErrorScreen(comments::retry)
            else -> LazyColumn(
                state = listState,
                contentPadding = paddings,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                if (comments.itemCount == 0) item {
                    EmptyScreen(stringResource(R.string.text_empty), Modifier.padding(24.dp))
                }
                items(comments.itemCount) { index ->
                    comments[index]?.let { CommentItem(it, onNavigate) }
                }
                if (comments.loadState.append is LoadState.Loading) item { ShimmerListFooter() }
            }
        }
    }
}

@Composable
private fun CommentItem(comment: Comment, onNavigate: (Screen) -> Unit) {
    Column(Modifier.padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(
            Modifier.clickable { onNavigate(Screen.User(comment.userId)) },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(comment.avatar, null, Modifier.size(40.dp).clip(CircleShape))
            Column {
                Text(comment.nickname, style = MaterialTheme.typography.titleSmall)
                Text(comment.date, style = MaterialTheme.typography.labelSmall)
            }
        }
        Text(comment.text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A titled row of round portraits; the arrow opens the full list. */
@Composable
fun Profiles(list: List<BasicContent>, title: String, onClick: () -> Unit, onNavigate: (String) -> Unit) {
    val item = remember(list, onNavigate) { ProfilesItemContent(list, onNavigate) }
    Column {
        SectionHeader(title, onClick)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(list.size) { item(this, it) }
        }
    }
}

@Composable
fun ProfilesFull(
    list: List<BasicContent>,
    show: Boolean,
    title: String,
    listState: LazyListState,
    onClick: () -> Unit,
    onNavigate: (String) -> Unit
) {
    val item = remember(list, onNavigate) { ProfilesFullItemContent(list, onNavigate) }
    Panel(show, title, onClick) { paddings ->
        LazyColumn(state = listState, contentPadding = paddings) {
            items(list.size) { item(this, it) }
        }
    }
}

/** The related titles row; the arrow opens [RelatedFull]. */
@Composable
fun Related(list: List<Related>, onClick: () -> Unit, onNavigate: (Screen) -> Unit) {
    val item = remember(list, onNavigate) { RelatedItemContent(list, onNavigate) }
    Column {
        SectionHeader(stringResource(R.string.text_related), onClick)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(list.size) { item(this, it) }
        }
    }
}

internal fun relatedFullOnScroll(scope: CoroutineScope, pagerState: PagerState, page: Int) {
    scope.launch { pagerState.animateScrollToPage(page) }
}

/**
 * Related titles in full. With [chronologyIds] it pages related, chronology and franchise (a title);
 * without, it lists the related works as franchise cards (a character).
 */
@Composable
fun RelatedFull(
    related: List<Related>,
    show: Boolean,
    onClick: () -> Unit,
    onNavigate: (Screen) -> Unit,
    chronologyIds: List<Content>? = null,
    franchiseList: Map<RelationKind, List<Franchise>> = emptyMap()
) {
    Panel(show, stringResource(R.string.text_related), onClick) { paddings ->
        if (chronologyIds == null) LazyColumn(contentPadding = paddings) {
            items(related.size, itemContent = { RelatedListItemContent(related, onNavigate)(this, it) })
        } else Column(Modifier.padding(paddings)) {
            val tabs = listOf(R.string.text_related, R.string.text_chronology, R.string.text_franchise)
            val pagerState = rememberPagerState(pageCount = PagerPageCount(tabs))
            val scope = rememberCoroutineScope()
            LaunchedEffect(pagerState) { relatedFullPageSync(pagerState) }
            PrimaryTabRow(selectedTabIndex = pagerState.currentPage) {
                tabs.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { relatedFullOnScroll(scope, pagerState, index) },
                        text = { Text(stringResource(title)) }
                    )
                }
            }
            HorizontalPager(pagerState) { page ->
                val empty = when (page) {
                    0 -> related.isEmpty()
                    1 -> chronologyIds.isEmpty()
                    else -> franchiseList.isEmpty()
                }
                if (empty) EmptyScreen(stringResource(R.string.text_empty), Modifier.padding(24.dp))
                else LazyColumn(Modifier.fillMaxWidth()) {
                    when (page) {
                        0 -> items(
                            related.size,
                            contentType = RelatedTabContentTypeAt(RelatedTabNullKey, related),
                            itemContent = { RelatedTabItemContent(related, onNavigate)(this, it) }
                        )
                        1 -> items(
                            chronologyIds.size,
                            contentType = ChronologyTabContentTypeAt(ChronologyTabNullKey, chronologyIds),
                            itemContent = { ChronologyTabItemContent(chronologyIds, onNavigate)(this, it) }
                        )
                        else -> franchiseList.values.forEach { list ->
                            items(
                                list.size,
                                contentType = FranchiseTabContentTypeAt(FranchiseTabNullKey, list),
                                itemContent = { FranchiseTabItemContent(list, onNavigate)(this, it) }
                            )
                        }
                    }
                }
            }
        }
    }
}

fun SimilarFullNavigation(onNavigate: (Screen) -> Unit, item: Content): () -> Unit =
    { onNavigate(item.kind.linkedType.navigateTo(item.id)) }

@Composable
fun SimilarFull(
    list: List<Content>,
    listState: LazyListState,
    show: Boolean,
    onNavigate: (Screen) -> Unit,
    onClick: () -> Unit
) {
    Panel(show, stringResource(R.string.text_similar), onClick) { paddings ->
        LazyColumn(state = listState, contentPadding = paddings) {
            items(list.size, itemContent = { SimilarFullItemContent(list, onNavigate)(this, it) })
        }
    }
}

/** The statistics panel: scores, then list statuses, each as bars. */
@Composable
fun Statistics(stats: Pair<StatisticsModel?, StatisticsModel?>, show: Boolean, onClick: () -> Unit) {
    Panel(show, stringResource(R.string.text_statistics), onClick) { paddings ->
        LazyColumn(
            contentPadding = paddings,
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            stats.first?.let { item { StatisticsBlock(stringResource(R.string.text_scores), it) } }
            stats.second?.let { item { StatisticsBlock(stringResource(R.string.text_in_lists), it) } }
        }
    }
}

/** One bar per entry: width by its share of the total, count inside, label on the right. */
@Composable
fun StatisticsBlock(title: String, statistics: StatisticsModel) {
    val style = MaterialTheme.typography.bodyMedium
    val measurer = rememberTextMeasurer()
    val labels = statistics.statistics.keys.map { it.asString() }
    val labelWidth = labels.maxOfOrNull { measurer.measure(it, style).size.width } ?: 0
    val gap = with(LocalDensity.current) { 8.dp.roundToPx() }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        ParagraphTitle(title)
        statistics.statistics.values.forEachIndexed { index, value ->
            Layout(
                content = {
                    Box(Modifier.height(24.dp).background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp)))
                    Text(value, style = style, color = MaterialTheme.colorScheme.onPrimary)
                    Text(labels[index], style = style)
                },
                modifier = Modifier.fillMaxWidth(),
                measurePolicy = remember(value, statistics.totalValue, labelWidth, gap) {
                    StatusBarMeasurePolicy(value, statistics.totalValue, labelWidth, gap, gap)
                }
            )
        }
    }
}
