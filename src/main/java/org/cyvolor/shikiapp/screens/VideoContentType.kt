package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.ui.Video

// Every item shares the same (null) content type
fun VideoContentType(items: List<Video>) = { it: Int -> items[it]; null }
