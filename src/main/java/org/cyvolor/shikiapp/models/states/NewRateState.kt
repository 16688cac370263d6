package org.cyvolor.shikiapp.models.states

import org.cyvolor.shikiapp.utils.enums.WatchStatus

/** The values of the rate dialog; episodes count anime, chapters and volumes manga. */
data class NewRateState(
    val status: WatchStatus = WatchStatus.PLANNED,
    val score: Int = 0,
    val episodes: Int = 0,
    val chapters: Int = 0,
    val volumes: Int = 0,
    val rewatches: Int = 0,
    val text: String = "",
)
