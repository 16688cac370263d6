package org.cyvolor.shikiapp.models.ui

import org.cyvolor.shikiapp.utils.ResourceText
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.Status

/** A related title; relationText is the relation ("Сиквел") or a character's role, may be empty. */
data class Related(
    val id: String,
    val title: String,
    val poster: String,
    val score: String?,
    val status: Status,
    val kind: Kind,
    val season: ResourceText,
    val relationText: String,
    val linkedType: LinkedType,
)
