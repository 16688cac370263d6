package org.cyvolor.shikiapp.network.response

import org.cyvolor.shikiapp.models.ui.User

/** The profile tab's states; they are Responses so the profile view model can emit them. */
sealed interface LoginResponse : Response<User, Throwable> {
    /**
     * Not signed in: the profile shows the sign-in prompt.
     */
    data object NotLogged : LoginResponse
    data object Logging : LoginResponse
    /**
     * Unlike Response.Error, this carries no throwable.
     */
    data object NetworkError : LoginResponse
    data class Logged(val user: User) : LoginResponse
}
