package org.cyvolor.shikiapp.models.ui

/** A link to another site; title is the site's name. */
data class ExternalLink(val title: String, val url: String)
