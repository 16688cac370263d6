/*
 * The states of a user's rates list: loading, not logged in, failed, or loaded.
 */
package org.cyvolor.shikiapp.network.response

import org.cyvolor.shikiapp.models.ui.UserRate

sealed interface RatesResponse {
    data object Loading : RatesResponse
    data object NotLogged : RatesResponse
    data object Error : RatesResponse
    data class Success(val rates: List<UserRate>) : RatesResponse
}
