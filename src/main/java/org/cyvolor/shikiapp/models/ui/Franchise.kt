package org.cyvolor.shikiapp.models.ui

import org.cyvolor.shikiapp.utils.ResourceText
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.RelationKind

/** A franchise member linked to the current title by relationType. */
data class Franchise(
    val id: String,
    val title: String,
    val poster: String,
    val year: ResourceText,
    val kind: Kind,
    val relationType: RelationKind,
    val linkedType: LinkedType,
)
