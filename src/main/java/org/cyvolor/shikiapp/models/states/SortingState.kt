/*
 * Sort key and direction for rates, starting at TITLE ascending.
 */
package org.cyvolor.shikiapp.models.states

import org.cyvolor.shikiapp.utils.enums.OrderDirection
import org.cyvolor.shikiapp.utils.enums.OrderRates

data class SortingState(
    val order: OrderRates = OrderRates.TITLE,
    val direction: OrderDirection = OrderDirection.ASCENDING,
)
