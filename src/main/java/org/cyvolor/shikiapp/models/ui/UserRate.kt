package org.cyvolor.shikiapp.models.ui

import androidx.annotation.StringRes
import java.time.OffsetDateTime

/**
 * A rate in the user's list. The first seven parameters are also passed by position (MangaMapper):
 * contentId is the title's id; the full counts are 0 or "" when unknown.
 */
data class UserRate(
    val chapters: Int,
    val contentId: String,
    val createdAt: OffsetDateTime,
    val episodes: Int,
    val fullEpisodes: Int,
    val fullChapters: String,
    val fullVolumes: String,
    val id: Long,
    @StringRes val kind: Int,
    val posterImage: String,
    val rewatches: Int,
    val score: Int,
    val scoreString: String,
    val status: String,
    val text: String?,
    val title: String,
    val updatedAt: OffsetDateTime,
    val volumes: Int,
)
