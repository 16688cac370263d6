/*
 * A title card in lists: id, display title, poster, kind, season label, formatted score and
 * status; score may be null.
 */
package org.cyvolor.shikiapp.models.ui.list

import org.cyvolor.shikiapp.utils.ResourceText
import org.cyvolor.shikiapp.utils.enums.Kind
import org.cyvolor.shikiapp.utils.enums.Status

data class Content(
    val id: String,
    val title: String,
    val poster: String,
    val kind: Kind,
    val season: ResourceText,
    val score: String?,
    val status: Status,
)
