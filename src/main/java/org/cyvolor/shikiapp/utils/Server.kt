package org.cyvolor.shikiapp.utils

/** The site every request goes to; the system property app.server points it elsewhere. */
val SERVER_URL: String
    get() = System.getProperty("app.server") ?: "https://shikimori.one"
