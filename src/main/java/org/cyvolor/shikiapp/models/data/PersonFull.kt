package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A person's page; each *Favoured flag is the favourite of that kind (see Network.favourites). */
@Serializable
data class PersonFull(
    val id: Long,
    val name: String = "",
    val russian: String? = null,
    val japanese: String? = null,
    val image: Image = Image(),
    val url: String = "",
    val website: String? = null,
    val works: List<Work> = emptyList(),
    val roles: List<Role> = emptyList(),
    @SerialName("topic_id") val topicId: Long? = null,
    @SerialName("person_favoured") val personFavoured: Boolean = false,
    @SerialName("producer_favoured") val producerFavoured: Boolean = false,
    @SerialName("mangaka_favoured") val mangakaFavoured: Boolean = false,
    @SerialName("seyu_favoured") val seyuFavoured: Boolean = false,
) {
    /**
     * Either anime or manga may be null. role is empty when the response omits it.
     */
    @Serializable
    data class Work(val anime: AnimeBasic? = null, val manga: MangaBasic? = null, val role: String = "")

    /** Characters voiced, with the anime they are voiced in. */
    @Serializable
    data class Role(val characters: List<ContentBasic> = emptyList(), val animes: List<AnimeBasic> = emptyList())
}
