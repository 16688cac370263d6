package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A user's profile page (/api/users/:id). */
@Serializable
class User : UserBrief() {
    @SerialName("about_html")
    val aboutHtml: String? = null
    @SerialName("common_info")
    val commonInfo: List<String> = emptyList()
    /**
     * null when the response omits it, which is distinct from false.
     */
    @SerialName("in_friends")
    val inFriends: Boolean? = null
    @SerialName("last_online")
    val lastOnline: String? = null
    /**
     * Missing stats give empty anime and manga status lists.
     */
    val stats: Stats = Stats()

    @Serializable
    data class Stats(val statuses: Statuses = Statuses())

    @Serializable
    data class Statuses(val anime: List<StatusSize> = emptyList(), val manga: List<StatusSize> = emptyList())

    /** How many titles the user has with the rate status [name]. */
    @Serializable
    data class StatusSize(val name: String, val size: Int)
}
