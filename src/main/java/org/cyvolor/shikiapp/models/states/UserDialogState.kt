/*
 * Closed set of user screen dialogs; Settings is its only case.
 */
package org.cyvolor.shikiapp.models.states

sealed interface UserDialogState {
    data object Settings : UserDialogState
}
