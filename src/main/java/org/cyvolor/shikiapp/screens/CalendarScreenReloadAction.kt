/*
 * Turns the calendar view model's reload call into a no-argument callback object.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.viewModels.CalendarViewModel

internal class CalendarScreenReloadAction(
    private val viewModel: CalendarViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reload()
    }
}
