/*
 * Renders one row of a lazy list: the user-rate card for items[index], wired to the given
 * callbacks and edit flag, then a padded divider unless the row equals the last entry of rates.
 * The items list picks what is drawn, while the rates list decides where dividers stop. Both lists
 * must end with the same rate for the final row to lack a divider.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.models.states.UserRateState
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.utils.enums.LinkedType

class UserRateListItemContent(
    private val items: List<UserRate>,
    private val type: LinkedType,
    private val editable: Boolean,
    private val rateState: UserRateState,
    private val getRate: (UserRate) -> Unit,
    private val increment: (Long) -> Unit,
    private val onNavigate: (UserRate) -> Unit,
    private val rates: List<UserRate>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val rate = items[index]
        UserRateCard(
            rate = rate,
            linkedType = type,
            editable = editable,
            rateState = rateState,
            getRate = getRate,
            increment = increment,
            onNavigate = onNavigate,
        )
        // The check uses equality with lastOrNull. An empty rates list gives null, so every row
        // gets a divider. An earlier rate equal to the last one also loses its divider.
        if (rate != rates.lastOrNull()) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
            )
        }
    }
}
