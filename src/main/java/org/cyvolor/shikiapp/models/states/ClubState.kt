package org.cyvolor.shikiapp.models.states

import org.cyvolor.shikiapp.utils.enums.ClubMenu

/** menu is the open club section, image the url shown full screen. */
data class ClubState(
    val menu: ClubMenu? = null,
    val showClubs: Boolean = false,
    val showComments: Boolean = false,
    val showBottomSheet: Boolean = false,
    val isMember: Boolean = false,
    val image: String? = null,
) {
    /**
     * Derived from image, so closing the full view means setting image to null.
     */
    val showFullImage: Boolean get() = image != null
}

/**
 * menu holds one section, so showMembers and showImages never hold together.
 */
val ClubState.showMembers: Boolean get() = menu == ClubMenu.MEMBERS

val ClubState.showImages: Boolean get() = menu == ClubMenu.IMAGES

/** The content sections: anime, manga, ranobe and characters. */
val ClubState.showContent: Boolean get() = menu != null && !showMembers && !showImages
