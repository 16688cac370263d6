/*
 * Routes user-rate UI events. An error shows a toast with the error text, and each start or finish
 * event is passed to the matching handler on the rate state. Start events carry the affected rate
 * id; finish events carry nothing.
 */
package org.cyvolor.shikiapp.screens

import android.content.Context
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.states.UserRateImpl
import org.cyvolor.shikiapp.models.states.UserRateUiEvent
import org.cyvolor.shikiapp.utils.extensions.showToast

class UserRateEventHandler(
    private val context: Context,
    private val rateState: UserRateImpl
) : suspend (UserRateUiEvent) -> Unit {
    override suspend fun invoke(event: UserRateUiEvent) {
        when (event) {
            // Events without data are matched by equality with a single object, while events that
            // carry a rateId are matched with is-checks so that their id can be read.
            UserRateUiEvent.Error -> context.showToast(R.string.text_error)
            is UserRateUiEvent.IncrementStart -> rateState.onIncrementStart(event.rateId)
            UserRateUiEvent.IncrementFinish -> rateState.onIncrementFinish()
            is UserRateUiEvent.UpdateStart -> rateState.onUpdateStart(event.rateId)
            UserRateUiEvent.UpdateFinish -> rateState.onUpdateFinish()
            is UserRateUiEvent.DeleteStart -> rateState.onDeleteStart(event.rateId)
            UserRateUiEvent.DeleteFinish -> rateState.onDeleteFinish()
        }
    }
}
