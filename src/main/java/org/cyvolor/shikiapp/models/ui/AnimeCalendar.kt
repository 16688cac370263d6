/*
 * Holds two fixed lists of titles, trending and random, and a paged feed of updates.
 */
package org.cyvolor.shikiapp.models.ui

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.cyvolor.shikiapp.models.ui.list.Content

data class AnimeCalendar(
    val trending: List<Content>,
    val random: List<Content>,
    val updates: Flow<PagingData<Content>>,
)
