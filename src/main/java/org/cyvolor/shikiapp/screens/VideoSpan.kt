/*
 * Turns a per-video span choice into an index-based lambda that reads from items.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

import org.cyvolor.shikiapp.models.ui.Video

fun VideoSpan(span: (Video)->StaggeredGridItemSpan, items: List<Video>) = { it: Int ->
    span(items[it])
}
