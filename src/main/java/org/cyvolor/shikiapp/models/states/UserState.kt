package org.cyvolor.shikiapp.models.states

/**
 * The sections a profile can open; UserState.menu stays null while none of them is open.
 */
enum class UserMenu { FRIENDS, CLUBS, FAVOURITES, HISTORY, COMMENTS, MAIL }

/** A profile's overlays: the dialog, the open section and a confirmation (sign out, delete all). */
data class UserState(
    val dialogState: UserDialogState? = null,
    val menu: UserMenu? = null,
    val showDialogs: Boolean = false,
)
