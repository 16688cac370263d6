/*
 * Lists the catalogue's tabs, each with its label string; the labels are the same resources the
 * club and favourites menus use.
 */
package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

/** Catalogue tabs. */
enum class CatalogItem(@StringRes val title: Int) {
    ANIME(R.string.text_anime),
    MANGA(R.string.text_manga),
    RANOBE(R.string.text_ranobe),
    CHARACTERS(R.string.text_characters),
    PEOPLE(R.string.text_people),
    USERS(R.string.text_users),
}
