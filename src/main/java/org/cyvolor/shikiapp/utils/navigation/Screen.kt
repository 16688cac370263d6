/*
 * Declares each destination as a serializable object or data class, so navigation carries typed
 * arguments; a class's properties are its route arguments.
 */
package org.cyvolor.shikiapp.utils.navigation

import kotlinx.serialization.Serializable
import org.cyvolor.shikiapp.utils.enums.LinkedType

/** Typed navigation routes. */
@Serializable
sealed interface Screen {
    @Serializable
    data object News : Screen

    /**
     * Every argument has a default, so Catalog() opens the unfiltered catalogue, as the Catalog
     * tab does.
     */
    @Serializable
    data class Catalog(
        val showFilter: Boolean = false,
        val publisherIds: String? = null,
        val kind: LinkedType? = null,
    ) : Screen

    @Serializable
    data object Calendar : Screen

    @Serializable
    data object Profile : Screen

    /** The OAuth redirect; decoded on the Profile destination too, so code must default to null. */
    @Serializable
    data class Login(val code: String? = null) : Screen

    @Serializable
    data class Anime(val id: String) : Screen

    @Serializable
    data class Manga(val id: String) : Screen

    @Serializable
    data class Character(val id: String) : Screen

    /**
     * LinkedType.navigateTo builds this from a string id with toLong(), so a person id must be
     * numeric.
     */
    @Serializable
    data class Person(val id: Long) : Screen

    @Serializable
    data class User(val id: Long) : Screen

    @Serializable
    data class Club(val id: Long) : Screen

    @Serializable
    data class NewsDetail(val id: Long) : Screen

    @Serializable
    data object UserRates : Screen
}
