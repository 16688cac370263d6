/*
 * Holds two things for the rate screens: the edit form of one rate in newRate, and the signed-in
 * user's rate list of the chosen type, grouped by status and sorted. The list loads when response
 * is first collected, and again on a type change. Create, update, delete and increment also reload
 * it when a list is already loaded. Each change runs through change, which sends start, error and
 * finish signals on uiEvents so the screen can mark the row being worked on.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.OffsetDateTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.states.*
import org.cyvolor.shikiapp.models.states.UserRateUiEvent.*
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.response.RatesResponse
import org.cyvolor.shikiapp.utils.enums.*

/** The rate dialog (create, update, delete) and the signed-in user's rate lists. */
class UserRateViewModel : ViewModel() {
    internal val _newRate = MutableStateFlow(NewRateState())
    val newRate: StateFlow<NewRateState> = _newRate
    // The type of the rate being edited, set by getRate and kept apart from the list's type.
    // update uses it to choose between episodes and chapters with volumes.
    private var rateType = LinkedType.ANIME

    private val _type = MutableStateFlow(LinkedType.ANIME)
    val type: StateFlow<LinkedType> = _type
    private val _sorting = MutableStateFlow(SortingState())
    val sorting: StateFlow<SortingState> = _sorting

    // Written by loadData and refresh. onStart runs each time sharing restarts, so coming back
    // after more than five seconds with no collectors loads the list again.
    private val _response = MutableStateFlow<RatesResponse>(RatesResponse.Loading)
    /** The list of [type]; it loads when first collected. */
    val response: StateFlow<RatesResponse> = _response.onStart { loadData() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RatesResponse.Loading)
    // groupAndSortRates rebuilds the map whenever the list or the sorting changes; it is empty
    // until the first value.
    val rates: StateFlow<Map<WatchStatus, List<UserRate>>> = combine(response, _sorting, ::groupAndSortRates)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyMap())

    // The buffer lets send return without waiting for the screen. receiveAsFlow hands each event
    // to one collector only.
    private val events = Channel<UserRateUiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UserRateUiEvent> = events.receiveAsFlow()

    fun loadData() {
        // Loading is set before the coroutine runs, so the screen shows it at once. refresh alone,
        // used after changes, keeps the old list shown until the new one arrives.
        _response.value = RatesResponse.Loading
        viewModelScope.launch { refresh() }
    }

    private suspend fun refresh() {
        // With no saved token it gives NotLogged and sends no request. Any failure, a date that
        // does not parse included, becomes Error.
        _response.value = if (preferences.token == null) RatesResponse.NotLogged else try {
            RatesResponse.Success(Network.users.getRates(preferences.userId, _type.value).map { r ->
                val t = (r.anime ?: r.manga)!!
                // Kind is matched by name without case and falls back to TV. A score of 0 shows as
                // "-". The title's chapter and volume counts are turned into text.
                UserRate(
                    r.chapters, t.id.toString(), OffsetDateTime.parse(r.createdAt), r.episodes, t.episodes, t.chapters.toString(),
                    t.volumes.toString(), r.id, (Kind.entries.find { it.name.equals(t.kind, true) } ?: Kind.TV).title, t.image.original,
                    r.rewatches, r.score, if (r.score == 0) "-" else r.score.toString(), r.status, r.text, t.title(), OffsetDateTime.parse(r.updatedAt), r.volumes
                )
            })
        } catch (e: Exception) {
            RatesResponse.Error
        }
    }

    fun onTypeChanged(type: LinkedType) {
        _type.value = type
        loadData()
    }

    /** The same order again reverses the direction. */
    fun onSortChanged(order: OrderRates) = _sorting.update {
        // E.g. sorted by A, picking A again keeps A with the first other OrderDirection entry,
        // while picking B starts B with SortingState's defaults.
        if (it.order != order) SortingState(order)
        else it.copy(direction = OrderDirection.entries.first { d -> d != it.direction })
    }

    /** Fills the dialog from [rate]; [type] says which counters an update sends. */
    fun getRate(rate: UserRate, type: LinkedType = _type.value) {
        rateType = type
        // Status names match without case and an unknown one falls back to PLANNED; a null text
        // becomes empty.
        _newRate.value = NewRateState(WatchStatus.entries.find { it.name.equals(rate.status, true) } ?: WatchStatus.PLANNED,
            rate.score, rate.episodes, rate.chapters, rate.volumes, rate.rewatches, rate.text.orEmpty())
    }

    fun onEvent(state: NewRateState) {
        _newRate.value = state
    }

    /** The dialog's values as user_rate fields; a new rate also names the user and the [target] title. */
    private fun fields(type: LinkedType, target: String? = null) = _newRate.value.run {
        buildJsonObject {
            // Only create passes target, so an update sends the edited fields without the owner
            // and the title.
            if (target != null) {
                put("user_id", preferences.userId)
                // toLong throws on a target that is not a number. fields runs inside change's
                // call, so that becomes an Error event.
                put("target_id", target.toLong())
                put("target_type", if (type == LinkedType.ANIME) "Anime" else "Manga")
            }
            put("status", status.name.lowercase())
            put("score", score)
            // Anime rates carry episodes; manga and ranobe rates carry chapters and volumes
            // instead.
            if (type == LinkedType.ANIME) put("episodes", episodes) else put("chapters", chapters).also { put("volumes", volumes) }
            put("rewatches", rewatches)
            put("text", text)
        }
    }

    /** Runs a change between [start] and [finish]; a loaded list is fetched again before [onDone]. */
    private fun change(start: UserRateUiEvent?, finish: UserRateUiEvent?, onDone: () -> Unit = {}, call: suspend () -> Unit) {
        viewModelScope.launch {
            start?.let { events.send(it) }
            try {
                call()
                // Only a loaded list is fetched again; NotLogged, Loading or Error stay as they
                // are. refresh turns its own failure into Error without throwing, so onDone still
                // runs.
                if (_response.value is RatesResponse.Success) refresh()
                onDone()
            } catch (e: Exception) {
                // A failed call skips the refresh and onDone. finish is sent in both cases, after
                // Error on failure.
                events.send(UserRateUiEvent.Error)
            }
            finish?.let { events.send(it) }
        }
    }

    // Create sends no start or finish event, only Error on failure.
    fun create(id: String, type: LinkedType, onDone: () -> Unit) = change(null, null, onDone) {
        Network.rates.create(fields(type, id))
    }

    // UpdateStart's toLong runs in the caller before change starts, so an id that is not a number
    // throws there and not in the coroutine.
    fun update(rateId: String, onDone: () -> Unit) = change(UpdateStart(rateId.toLong()), UpdateFinish, onDone) {
        Network.rates.update(rateId.toLong(), fields(rateType))
    }

    // onDone goes to deleteRate, so change runs with its default empty onDone here.
    fun delete(rateId: String, onDone: () -> Unit) = change(DeleteStart(rateId.toLong()), DeleteFinish) { deleteRate(rateId, this) { onDone() } }

    // No onDone; the list refetch inside change is the only follow-up.
    fun increment(rateId: Long) = change(IncrementStart(rateId), IncrementFinish) { Network.rates.increment(rateId) }
}
