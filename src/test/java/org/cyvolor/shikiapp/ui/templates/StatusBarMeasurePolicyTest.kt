/*
 * Lays out StatusBarMeasurePolicy inside rows of fixed width and records the widths given to its
 * bar and to its count text. The three rows cover a value that is a share of the sum, a zero sum,
 * and a row too narrow for the bar.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatusBarMeasurePolicyTest {
    @get:Rule
    val rule = createComposeRule()

    private val bars = mutableMapOf<String, Int>()
    private val texts = mutableMapOf<String, Int>()

    @Composable
    private fun Bar(key: String, value: String, sum: Int, width: Int) {
        Box(Modifier.requiredWidth(with(LocalDensity.current) { width.toDp() })) {
            Layout(
                content = {
                    Box(Modifier.onGloballyPositioned { bars[key] = it.size.width })
                    Text(value, Modifier.onGloballyPositioned { texts[key] = it.size.width })
                    Text("status")
                },
                modifier = Modifier.fillMaxWidth(),
                measurePolicy = StatusBarMeasurePolicy(value, sum, 50, 10, 0)
            )
        }
    }

    @Test
    fun barTakesItsShareFitsItsCountAndSurvivesZeroTotalOrNarrowRow() {
        var inset = 0
        rule.setContent {
            // The inset is 4 dp converted to pixels; it is read inside composition because it
            // needs the current density.
            inset = with(LocalDensity.current) { 4.dp.roundToPx() }
            Column {
                Bar("share", "30", 120, 400)
                Bar("zero", "0", 0, 400)
                Bar("narrow", "5", 10, 40)
            }
        }
        rule.waitForIdle()
        // 30 of 120 in a 400 px row gives a 100 px bar; with a zero sum the bar is as wide as its
        // count text plus the inset.
        assertEquals(100, bars["share"])
        assertEquals(texts.getValue("zero") + inset, bars["zero"])
        // A 40 px row leaves no room, so the bar gets width 0.
        assertEquals(0, bars["narrow"])
    }
}
