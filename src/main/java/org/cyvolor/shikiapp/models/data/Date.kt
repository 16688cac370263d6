/*
 * Holds a calendar date whose day, month or year may be null, serializable through
 * kotlinx.serialization.
 */
package org.cyvolor.shikiapp.models.data

import kotlinx.serialization.Serializable

@Serializable
data class Date(
    val day: Int?,
    val month: Int?,
    val year: Int?,
)
