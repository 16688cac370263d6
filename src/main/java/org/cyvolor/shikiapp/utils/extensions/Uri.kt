/*
 * Prefixes relative paths with the site's base address before parsing them into a Uri.
 */
package org.cyvolor.shikiapp.utils.extensions

import android.net.Uri

fun String.toFullUri(): Uri {
  val uriString =
    when {
      !this.contains("https://shikimori.one") -> "https://shikimori.one$this"
      else -> this
    }

  return Uri.parse(uriString)
}
