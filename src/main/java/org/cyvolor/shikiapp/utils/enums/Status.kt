/*
 * Release states of a title, each with an anime label and a manga label; an announced title uses
 * one label for both.
 */
package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

enum class Status(@StringRes val title: Int, @StringRes val mangaTitle: Int) {
    ANONS(R.string.status_anons, R.string.status_anons),
    ONGOING(R.string.status_ongoing, R.string.status_manga_ongoing),
    RELEASED(R.string.status_released, R.string.status_manga_released),
}
