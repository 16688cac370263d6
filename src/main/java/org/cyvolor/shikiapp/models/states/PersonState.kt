/*
 * Flags for which overlays of the person page are open.
 */
package org.cyvolor.shikiapp.models.states

data class PersonState(
    val showComments: Boolean = false,
    val showSheet: Boolean = false,
    val showCharacters: Boolean = false,
    val showWorks: Boolean = false,
)
