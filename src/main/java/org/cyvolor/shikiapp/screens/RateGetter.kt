/*
 * Forwards each rate it receives to the view model's getRate, so callers hold a plain function
 * instead of the view model.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.models.viewModels.UserRateViewModel

class RateGetter(
    private val viewModel: UserRateViewModel
) : (UserRate) -> Unit {
    override fun invoke(rate: UserRate) {
        viewModel.getRate(rate)
    }
}
