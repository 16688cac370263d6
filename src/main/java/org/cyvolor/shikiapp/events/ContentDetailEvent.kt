package org.cyvolor.shikiapp.events

import org.cyvolor.shikiapp.models.states.UserDialogState
import org.cyvolor.shikiapp.models.states.UserMenu
import org.cyvolor.shikiapp.utils.enums.Kind

/**
 * Events of the detail screens. The root is not sealed: each view model handles only its own
 * events, so its when needs no else; the nested groups are sealed.
 */
interface ContentDetailEvent {
    /**
     * These three are shared by every detail screen and sit outside the sealed groups.
     */
    data object ShowComments : ContentDetailEvent
    data object ShowSheet : ContentDetailEvent
    data object OpenLink : ContentDetailEvent

    /**
     * Adding a member makes every exhaustive when over Media fail to compile until it handles the
     * new member.
     */
    sealed interface Media : ContentDetailEvent {
        data object ChangeRate : Media
        data object ShowAuthors : Media
        data object ShowCharacters : Media
        data object ShowRelated : Media
        data object ShowSimilar : Media
        data object ShowStats : Media
        data object ShowFansubbers : Media
        data object ShowFandubbers : Media
        data object ShowLinks : Media
        data object ShowRate : Media
        data class ShowImage(val index: Int) : Media
        data class SetImage(val index: Int) : Media

        sealed interface Anime : Media {
            data object ShowScreenshots : Anime
            data object ShowVideo : Anime
            data object ToggleFavourite : Anime
        }

        sealed interface Manga : Media {
            /**
             * Unlike the anime event, this carries a Kind, so one event type covers each Kind
             * value.
             */
            data class ToggleFavourite(val kind: Kind) : Manga
        }
    }

    /**
     * ToggleFavourite takes a String kind here, not the Kind enum that Manga uses.
     */
    sealed interface Person : ContentDetailEvent {
        data object ShowWorks : Person
        /** kind: the favourite kind, see models.ui.Person.kind. */
        data class ToggleFavourite(val kind: String) : Person
    }

    /** Exactly these two: CharacterViewModel's when over them has no else. */
    sealed interface Character : ContentDetailEvent {
        data object ShowSeyu : Character
        data object ToggleFavourite : Character
    }

    sealed interface User : ContentDetailEvent {
        /**
         * The payload names which dialog to toggle.
         */
        data class ToggleDialog(val dialog: UserDialogState) : User
        /** null closes the open section. */
        data class PickMenu(val menu: UserMenu?) : User
        data object ToggleConfirm : User
    }
}
