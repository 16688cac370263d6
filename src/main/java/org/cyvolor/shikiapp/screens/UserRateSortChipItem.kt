/*
 * Draws the sort chip for one ordering option. It reads the current sorting and linked type from
 * the state holders when composed, and a tap passes that option to the view model's onSortChanged.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import org.cyvolor.shikiapp.models.states.SortingState
import org.cyvolor.shikiapp.models.viewModels.UserRateViewModel
import org.cyvolor.shikiapp.utils.enums.LinkedType
import org.cyvolor.shikiapp.utils.enums.OrderRates

class UserRateSortChipItem(
    private val items: List<OrderRates>,
    private val model: UserRateViewModel,
    private val orderState: State<SortingState>,
    private val typeState: State<LinkedType>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val rates = items[index]
        // Reading value inside the composable makes this item recompose whenever either state
        // changes, so the chip shows the latest selection.
        val state = orderState.value
        val type = typeState.value
        SortChip(
            rates = rates,
            sorting = state,
            linkedType = type,
            onSortChanged = { model.onSortChanged(rates) }
        )
    }
}
