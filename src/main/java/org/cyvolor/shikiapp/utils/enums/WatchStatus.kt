/*
 * Pairs each rate status with an anime label and a manga label; getWatchStatus picks one by
 * LinkedType.
 */
package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

/** Rate statuses; names match the site's values ignoring case. */
enum class WatchStatus(@StringRes val title: Int, @StringRes val mangaTitle: Int) {
    /**
     * PLANNED must stay first: getWatchStatus falls back to entries.first() for an unknown status,
     * so reordering changes that fallback.
     */
    PLANNED(R.string.watch_planned, R.string.watch_planned),
    WATCHING(R.string.watch_watching, R.string.watch_reading),
    REWATCHING(R.string.watch_rewatching, R.string.watch_rereading),
    COMPLETED(R.string.watch_completed, R.string.watch_completed_manga),
    ON_HOLD(R.string.watch_on_hold, R.string.watch_on_hold),
    DROPPED(R.string.watch_dropped, R.string.watch_dropped),
}
