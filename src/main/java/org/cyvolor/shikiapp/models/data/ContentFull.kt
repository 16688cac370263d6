package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.Serializable

/** The REST page of an anime or manga; the screens take everything but the favourite flag from GraphQL. */
@Serializable
data class ContentFull(val id: Long, val favoured: Boolean = false)
