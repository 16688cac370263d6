package org.cyvolor.shikiapp.models.viewModels

import org.cyvolor.shikiapp.models.states.NewRateState
import org.cyvolor.shikiapp.network.client.Network

internal suspend fun deleteRate(
    rateId: String,
    model: UserRateViewModel,
    reload: () -> Unit,
)  {
    try {
        Network.rates.delete(rateId.toLong())

        // Resets the rate form only after the delete call succeeds.
        model._newRate.emit(NewRateState())

    } catch (e: Throwable) {
        // Failures are ignored; the list is reloaded either way.
    }
    // Runs whether the delete succeeded or failed, so the list always reflects the server state.
    reload()
}
