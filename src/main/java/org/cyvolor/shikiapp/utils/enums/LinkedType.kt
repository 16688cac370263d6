package org.cyvolor.shikiapp.utils.enums

import org.cyvolor.shikiapp.utils.navigation.Screen

/** What an id points at; ranobe opens on the manga screen. */
enum class LinkedType {
    ANIME, MANGA, RANOBE, PERSON, CHARACTER;

    fun navigateTo(id: String): Screen = when (this) {
        ANIME -> Screen.Anime(id)
        MANGA, RANOBE -> Screen.Manga(id)
        // Only person ids are turned into numbers. A non-numeric id throws NumberFormatException.
        PERSON -> Screen.Person(id.toLong())
        CHARACTER -> Screen.Character(id)
    }
}
