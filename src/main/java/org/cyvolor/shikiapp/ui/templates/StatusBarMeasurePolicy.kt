/*
 * Lays out one status row: a bar sized by value's share of sum, a rate text drawn inside the bar's
 * right end, and a status text pinned to the right edge. Children must come in the order bar, rate
 * text, status text. The texts are measured first, so the bar can be wide enough for the rate
 * text. The row takes the full maxWidth and is as tall as its tallest child, with every child
 * centred vertically. value is parsed with toFloat, which throws on text that is not a number.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.roundToInt

internal class StatusBarMeasurePolicy(
    private val value: String,
    private val sum: Int,
    private val maxStatusTextWidth: Int,
    private val gap: Int,
    private val minBarWidth: Int,
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val bar = measurables[0]
        val text = measurables[1]
        val statusText = measurables[2]

        // Measured without limits so its natural width sets the smallest bar width.
        val rateText = text.measure(
            Constraints()
        )

        val statusTextPlaceable = statusText.measure(
            Constraints(
                minWidth = 0,
                maxWidth = constraints.maxWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight,
            ),
        )
        
        // The 4 dp is the inset between the rate text and the bar's right edge.
        val fitWidth = rateText.width + 4.dp.roundToPx()
        // Share of the full width for this value; e.g. value "30", sum 120, maxWidth 400 gives 100
        // px. A zero sum gives no proportional part.
        val proportional = if (sum > 0) ((value.toFloat() / sum) * constraints.maxWidth).roundToInt() else 0
        // Room left after reserving the status text column and the gap. For example, maxWidth 400,
        // maxStatusTextWidth 120 and gap 8 give 272. With fitWidth 60, minBarWidth 20 and
        // proportional 100, the bar is 100 wide. If this comes out negative, the bar width drops
        // to 0.
        val maxBarWidth = constraints.maxWidth - maxStatusTextWidth - gap

        // The bar must fit its rate text, yet leave room for the status text on the right
        val barWidth = max(fitWidth, max(minBarWidth, proportional))
            .coerceAtMost(maxBarWidth).coerceAtLeast(0)

        // Fixed width on both bounds, so the bar is exactly barWidth wide.
        val barPlaceable = bar.measure(
            Constraints(
                minWidth = barWidth,
                maxWidth = barWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight,
            ),
        )

        val height = max(rateText.height, max(statusTextPlaceable.height, barPlaceable.height))
        return layout(constraints.maxWidth, height) {
            barPlaceable.placeRelative(0, Alignment.CenterVertically.align(
                size = barPlaceable.height,
                space = height,
            ))

            // Right-aligned inside the bar with the same 4 dp inset that was added to fitWidth.
            rateText.placeRelative(
                x = barWidth - rateText.width - 4.dp.roundToPx(),
                y = Alignment.CenterVertically.align(
                    size = rateText.height,
                    space = height,
                )
            )

            // Its right edge sits at the row's right edge, whatever its measured width.
            statusTextPlaceable.placeRelative(
                x = constraints.maxWidth - statusTextPlaceable.width,
                y = Alignment.CenterVertically.align(
                    size = statusTextPlaceable.height,
                    space = height,
                )
            )
        }
    }
}
