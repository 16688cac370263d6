package org.cyvolor.shikiapp.models.states

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The rates being incremented, updated or deleted, one of each at a time; null when none. */
interface UserRateState {
    val incrementId: Long?
    val updateId: Long?
    val deleteId: Long?
}

/** Observable in composition; driven by [UserRateUiEvent]s. */
class UserRateImpl : UserRateState {
    /**
     * Backed by Compose state, so readers in composition recompose on change. Writes go only
     * through the on* methods below.
     */
    override var incrementId by mutableStateOf<Long?>(null)
        private set
    override var updateId by mutableStateOf<Long?>(null)
        private set
    override var deleteId by mutableStateOf<Long?>(null)
        private set

    /**
     * A start replaces any earlier id of the same kind, and a finish clears it whichever rate it
     * was.
     */
    fun onIncrementStart(rateId: Long) { incrementId = rateId }
    fun onIncrementFinish() { incrementId = null }
    fun onUpdateStart(rateId: Long) { updateId = rateId }
    fun onUpdateFinish() { updateId = null }
    fun onDeleteStart(rateId: Long) { deleteId = rateId }
    fun onDeleteFinish() { deleteId = null }
}

/** Progress and errors of rate changes, sent by the rate view model. */
sealed interface UserRateUiEvent {
    /**
     * Error carries no rate id, so it does not say which operation failed.
     */
    data object Error : UserRateUiEvent
    data class IncrementStart(val rateId: Long) : UserRateUiEvent
    data object IncrementFinish : UserRateUiEvent
    data class UpdateStart(val rateId: Long) : UserRateUiEvent
    data object UpdateFinish : UserRateUiEvent
    data class DeleteStart(val rateId: Long) : UserRateUiEvent
    data object DeleteFinish : UserRateUiEvent
}
