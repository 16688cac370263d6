/*
 * Orders videos by name, and null names sort before any non-null name.
 */
package org.cyvolor.shikiapp.screens

import kotlin.comparisons.compareValues

import org.cyvolor.shikiapp.models.ui.Video

fun VideoNameComparator() = Comparator<Video> { left, right ->
    compareValues(left.name, right.name)
}
