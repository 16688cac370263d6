/*
 * Renders the related entry at a given list index as a RelatedCard. A tap asks the entry's
 * linkedType for the target Screen and passes that Screen to onNavigate.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.cyvolor.shikiapp.models.ui.Related
import org.cyvolor.shikiapp.utils.navigation.Screen

class RelatedItemContent(
    private val items: List<Related>,
    private val onNavigate: (Screen) -> Unit
    ) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // An empty relationText falls back to the localized title string of the entry's kind.
        RelatedCard(
            title = item.title,
            subtitle = item.relationText.ifEmpty { stringResource(item.kind.title) },
            posterUrl = item.poster,
            onClick = { onNavigate(item.linkedType.navigateTo(item.id)) }
        )
    }

}
