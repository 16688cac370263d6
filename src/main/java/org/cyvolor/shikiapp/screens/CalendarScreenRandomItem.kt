/*
 * Draws one calendar card per lazy-list index, taking title, score and poster from the given
 * content list and opening that content on click.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import org.cyvolor.shikiapp.models.ui.list.Content
import org.cyvolor.shikiapp.ui.templates.CalendarOngoingCard

internal class CalendarScreenRandomItem(
    private val items: List<Content>,
    private val onNavigate: (Content) -> Unit,
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index is read straight from items, so the lazy list must not report more entries
        // than items holds.
        val item = items[index]
        // The click action is remembered with onNavigate and item as keys, so a new one is built
        // only when either changes.
        CalendarOngoingCard(
            title = item.title,
            rating = item.score,
            image = item.poster,
            onClick = remember(
                onNavigate,
                item,
            ) { CalendarScreenRandomNavigateAction(onNavigate, item) },
        )
    }
}
