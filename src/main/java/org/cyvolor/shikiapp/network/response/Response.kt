package org.cyvolor.shikiapp.network.response

/** The state of a screen's load. */
sealed interface Response<out D, out E> {
    /**
     * With Nothing as type arguments, covariance lets these fit any Response<D, E>.
     */
    data object Loading : Response<Nothing, Nothing>
    data class Success<out D>(val data: D) : Response<D, Nothing>
    data class Error<out E>(val error: E) : Response<Nothing, E>
}
