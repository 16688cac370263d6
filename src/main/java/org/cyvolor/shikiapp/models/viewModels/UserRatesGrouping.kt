/*
 * Turns a rates response into a map from watch status to that status's rates, each list sorted by
 * the chosen field and direction. Any non-success response yields an empty map. Only statuses that
 * occur in the rates become keys.
 */
package org.cyvolor.shikiapp.models.viewModels

import org.cyvolor.shikiapp.models.states.SortingState
import org.cyvolor.shikiapp.models.ui.UserRate
import org.cyvolor.shikiapp.network.response.RatesResponse
import org.cyvolor.shikiapp.utils.enums.OrderDirection
import org.cyvolor.shikiapp.utils.enums.OrderRates
import org.cyvolor.shikiapp.utils.enums.WatchStatus

internal fun groupAndSortRates(
    response: RatesResponse,
    state: SortingState
): Map<WatchStatus, List<UserRate>> =
    if (response !is RatesResponse.Success) emptyMap()
    else response.rates.groupBy {
        // The rate's status string is compared with enum entry names ignoring case. A status
        // matching no entry is grouped under the first WatchStatus entry, so no rate is dropped.
        WatchStatus.entries.find { status ->
            status.name.equals(
                it.status,
                true
            )
        } ?: WatchStatus.entries.first()
    }.mapValues { (_, rates) ->
        if (state.direction == OrderDirection.ASCENDING) when (state.order) {
            // sortedBy and sortedByDescending are stable, so equal keys keep response order. For
            // example, scores 7, 9, 7 ascending give 7, 7, 9, with the two 7s in their original
            // order.
            OrderRates.TITLE -> rates.sortedBy { it.title }
            OrderRates.SCORE -> rates.sortedBy { it.score }
            OrderRates.EPISODES -> rates.sortedBy { it.episodes }
            OrderRates.KIND -> rates.sortedBy { it.kind }
            OrderRates.CREATED_AT -> rates.sortedBy { it.createdAt }
            OrderRates.UPDATE_AT -> rates.sortedBy { it.updatedAt }
        } else when (state.order) {
            OrderRates.TITLE -> rates.sortedByDescending { it.title }
            OrderRates.SCORE -> rates.sortedByDescending { it.score }
            OrderRates.EPISODES -> rates.sortedByDescending { it.episodes }
            OrderRates.KIND -> rates.sortedByDescending { it.kind }
            OrderRates.CREATED_AT -> rates.sortedByDescending { it.createdAt }
            OrderRates.UPDATE_AT -> rates.sortedByDescending { it.updatedAt }
        }
    }
