package org.cyvolor.shikiapp.models.states

/** The dialog open over a profile. */
sealed interface UserDialogState {
    data object Settings : UserDialogState
}
