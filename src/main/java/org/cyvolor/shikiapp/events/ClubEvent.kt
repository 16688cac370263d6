/*
 * Closed set of actions the club screen sends to its handler, so a when over them needs no else;
 * two of them carry a payload.
 */
package org.cyvolor.shikiapp.events

import org.cyvolor.shikiapp.utils.enums.ClubMenu

sealed interface ClubEvent {
    data object ShowComments : ClubEvent
    data object ShowBottomSheet : ClubEvent
    data object ShowClubs : ClubEvent
    data object JoinClub : ClubEvent
    data object LeaveClub : ClubEvent
    /** null closes the open section. */
    data class PickItem(val item: ClubMenu?) : ClubEvent
    /** null closes the image. */
    data class ShowFullImage(val url: String?) : ClubEvent
}
