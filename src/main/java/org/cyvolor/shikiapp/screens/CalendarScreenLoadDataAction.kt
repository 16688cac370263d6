/*
 * Turns the calendar view model's data load into a no-argument callback object.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.viewModels.CalendarViewModel

internal class CalendarScreenLoadDataAction(
    private val viewModel: CalendarViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.loadData()
    }
}
