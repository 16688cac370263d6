package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.cyvolor.shikiapp.network.response.Response

abstract class BaseViewModel <D, S, E> : ViewModel() {
    private val _response = MutableStateFlow<Response<D, Throwable>>(Response.Loading)
    /**
     * Loading starts only when the first collector subscribes; after the last one leaves, sharing
     * stops five seconds later, and a new subscription runs loadData again.
     */
    val response: StateFlow<Response<D, Throwable>> = _response
        .onStart { loadData() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            Response.Loading
        )

    /**
     * initState is called while the subclass is still being constructed, so an override must not
     * read subclass fields.
     */
    private val _state = MutableStateFlow(initState())
    val state: StateFlow<S> = _state
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initState()
        )

    abstract fun loadData()
    abstract fun onEvent(event: E)
    abstract fun initState(): S

    protected suspend fun emit(state: Response<D, Throwable>) = _response.emit(state)
    protected fun updateState(update: (S) -> S) = _state.update(update)
    /**
     * Work runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    protected fun <T> asyncLoad(block: suspend CoroutineScope.() -> T): Deferred<T> =
        viewModelScope.async(block = block)
}
