/*
 * Forwards a rate id to the view model's increment, exposed as a plain function value.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.viewModels.UserRateViewModel

class RateIncrementer(
    private val viewModel: UserRateViewModel
) : (Long) -> Unit {
    override fun invoke(rateId: Long) {
        viewModel.increment(rateId)
    }
}
