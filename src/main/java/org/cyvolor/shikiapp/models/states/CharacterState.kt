/*
 * Flags for which overlays of the character page are open.
 */
package org.cyvolor.shikiapp.models.states

data class CharacterState(
    val showSheet: Boolean = false,
    val showComments: Boolean = false,
    val showRelated: Boolean = false,
    val showSeyu: Boolean = false,
)
