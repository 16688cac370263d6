/*
 * Adapts a per-video key function to an index-based lambda. Out-of-range indices throw.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.ui.Video

fun VideoKey(key: (Video)->Any, items: List<Video>) = { it: Int ->
    key(items[it])
}
