package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

/** Groups of a user's favourites, as the site returns them. */
enum class FavouriteItem(@StringRes val title: Int) {
    ANIME(R.string.text_anime),
    MANGA(R.string.text_manga),
    RANOBE(R.string.text_ranobe),
    CHARACTERS(R.string.text_characters),
    PEOPLE(R.string.text_people),
    /**
     * MANGAKAS, SEYU and PRODUCERS each have their own label, apart from PEOPLE.
     */
    MANGAKAS(R.string.text_mangakas),
    SEYU(R.string.text_seyu),
    PRODUCERS(R.string.text_producers),
}
