package org.cyvolor.shikiapp.models.ui

import org.cyvolor.shikiapp.utils.ResourceText

/** A bar chart: each label's count (as text) against the total. */
data class Statistics(
    val totalValue: Int,
    val statistics: Map<ResourceText, String>,
)
