package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

/** Club sections: the first four list content, the others open members and images. */
enum class ClubMenu(@StringRes val title: Int) {
    ANIME(R.string.text_anime),
    MANGA(R.string.text_manga),
    RANOBE(R.string.text_ranobe),
    CHARACTERS(R.string.text_characters),
    MEMBERS(R.string.text_members),
    /**
     * The IMAGES entry is labelled by text_pictures, so a search on either name alone misses the
     * other.
     */
    IMAGES(R.string.text_pictures),
}
