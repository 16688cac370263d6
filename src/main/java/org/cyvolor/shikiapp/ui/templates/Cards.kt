package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import org.cyvolor.shikiapp.utils.ResourceText
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.Status
import org.cyvolor.shikiapp.utils.navigation.Screen

@Composable
private fun Cover(url: String, width: Dp, modifier: Modifier = Modifier) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier.width(width).aspectRatio(2f / 3f).clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun Poster(url: String) = Cover(url, 200.dp)

@Composable
private fun Score(score: String?) {
    if (!score.isNullOrEmpty()) Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Star, null, Modifier.size(16.dp), tint = Color(0xFFFFB300))
        Text(score, style = MaterialTheme.typography.labelLarge)
    }
}

/** A row: small cover and title, for lists of people, users, clubs. */
@Composable
fun BasicContentItem(title: String, posterUrl: String, modifier: Modifier = Modifier) {
    Row(
        modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Cover(posterUrl, 56.dp)
        Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** A narrow card for horizontal rows: cover, title and a subtitle or rating. */
@Composable
fun CalendarOngoingCard(
    title: String,
    subtitle: String? = null,
    rating: String? = null,
    image: String,
    onClick: () -> Unit
) {
    Column(
        Modifier.width(120.dp).clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Cover(image, 120.dp)
        Text(title, style = MaterialTheme.typography.labelLarge, maxLines = 2, minLines = 2, overflow = TextOverflow.Ellipsis)
        subtitle?.let { Text(it, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        Score(rating)
    }
}

@Composable
fun RelatedCard(title: String, subtitle: String, posterUrl: String, onClick: () -> Unit) =
    CalendarOngoingCard(title = title, subtitle = subtitle, image = posterUrl, onClick = onClick)

@Composable
fun CatalogGridItem(modifier: Modifier = Modifier, title: String, poster: String, onClick: () -> Unit) {
    Column(modifier.width(116.dp).clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Cover(poster, 116.dp)
        Text(title, style = MaterialTheme.typography.labelLarge, maxLines = 2, minLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

@Composable
private fun CardRow(poster: String, onClick: () -> Unit, lines: @Composable ColumnScope.() -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Cover(poster, 80.dp)
            Column(verticalArrangement = Arrangement.spacedBy(4.dp), content = lines)
        }
    }
}

@Composable
private fun CardTitle(title: String, relationText: String) {
    Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
    if (relationText.isNotEmpty())
        Text(relationText, style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.primary)
}

/** A catalogue entry: cover, title, relation, kind and season, status, score. */
@Composable
fun CatalogCardItem(
    title: String,
    type: Kind,
    season: ResourceText,
    score: String?,
    status: Status,
    poster: String,
    relationText: String = "",
    onClick: () -> Unit
) {
    CardRow(poster, onClick) {
        CardTitle(title, relationText)
        Text("${stringResource(type.title)} · ${season.asString()}", style = MaterialTheme.typography.bodyMedium)
        Text(stringResource(status.title), style = MaterialTheme.typography.bodyMedium)
        Score(score)
    }
}

/** A franchise entry; a tap opens it by its linked type. */
@Composable
fun FranchiseCard(
    id: String,
    title: String,
    poster: String,
    type: Kind,
    linkedType: LinkedType,
    year: String,
    onNavigate: (Screen) -> Unit,
    relationText: String = ""
) {
    CardRow(poster, { onNavigate(linkedType.navigateTo(id)) }) {
        CardTitle(title, relationText)
        Text(listOf(stringResource(type.title), year).filter(String::isNotEmpty).joinToString(" · "),
            style = MaterialTheme.typography.bodyMedium)
    }
}
