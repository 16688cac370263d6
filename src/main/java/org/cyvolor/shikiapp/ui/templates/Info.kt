package org.cyvolor.shikiapp.ui.templates

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.ui.Comment

@Composable
private fun Labelled(@StringRes label: Int, value: String) {
    Column {
        Text(stringResource(label), style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}

/** The names of a character: russian, japanese and the alternative ones, each when present. */
@Composable
fun Names(russian: String?, japanese: String?, altName: String?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        listOf(R.string.text_name_russian to russian, R.string.text_name_japanese to japanese, R.string.text_name_alt to altName)
            .forEach { (label, name) -> if (!name.isNullOrEmpty()) Labelled(label, name) }
    }
}

/** The description under a title; a tap folds or unfolds long text. */
@Composable
fun Description(description: CharSequence) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    Column(Modifier.animateContentSize().clickable { expanded = !expanded }, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        ParagraphTitle(stringResource(R.string.titles_club_description))
        Text(
            description as? AnnotatedString ?: AnnotatedString(description.toString()),
            maxLines = if (expanded) Int.MAX_VALUE else 8,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun ScoreInfo(score: String?) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Icon(Icons.Filled.Star, null, Modifier.size(28.dp), tint = Color(0xFFFFB300))
        Text(score?.takeIf(String::isNotEmpty) ?: "—", style = MaterialTheme.typography.headlineSmall)
    }
}

/** Status, and the dates it was aired or released on when known. */
@Composable
fun StatusInfo(@StringRes status: Int, airedOn: String, releasedOn: String) {
    Labelled(
        R.string.text_status,
        listOf(stringResource(status), listOf(airedOn, releasedOn).filter(String::isNotEmpty).joinToString(" — "))
            .filter(String::isNotEmpty).joinToString("\n")
    )
}

@Composable
fun IconComment(comments: LazyPagingItems<Comment>, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        BadgedBox(badge = { if (comments.itemCount > 0) Badge { Text("${comments.itemCount}") } }) {
            VectorIcon(R.drawable.vector_comments)
        }
    }
}
