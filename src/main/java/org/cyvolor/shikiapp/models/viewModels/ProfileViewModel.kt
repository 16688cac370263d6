/*
 * Drives the signed-in user's profile screen by emitting LoginResponse states. loadData picks a
 * path: with a stored token it rebuilds the profile, with an auth code from the Login route it
 * first exchanges the code for a token, and otherwise it reports NotLogged. The token and user id
 * live in preferences, which the userId getter reads back, so login writes both before loading
 * user data. signOut and a failed login both reset them to an empty token and id 0.
 */
package org.cyvolor.shikiapp.models.viewModels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import io.ktor.http.HttpStatusCode
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.models.ui.mappers.mapper
import org.cyvolor.shikiapp.network.client.Network
import org.cyvolor.shikiapp.network.response.LoginResponse
import org.cyvolor.shikiapp.utils.navigation.Screen

class ProfileViewModel(saved: SavedStateHandle): UserViewModel(saved) {

    /**
     * The lock is taken with this view model as owner, so a second login from the same owner
     * throws at once instead of waiting.
     */
    private val mutex: Mutex = Mutex()
    val args: Screen.Login = saved.toRoute<Screen.Login>()

    override val userId: Long
        get() = preferences.userId

    override fun loadData() {
        if (preferences.token != null) getProfile() else {
            if (args.code != null) {
                login(args.code)
            } else viewModelScope.launch { emit(LoginResponse.NotLogged) }
        }
    }

    private fun getProfile() {
        viewModelScope.launch {
            // A refresh of an already shown profile skips Logging, so the screen keeps its current
            // data.
            if (response.value !is LoginResponse.Logged) emit(LoginResponse.Logging)
            try {
                val userInfo = user.await()
                val clubList = clubs.await()
                val profile = userInfo.mapper(clubList, comments, friends, history, favourites.await())
                emit(LoginResponse.Logged(profile))
                // This runs after Logged is emitted, so a throw here is caught below and replaces
                // Logged with NotLogged.
                mailManager.getUnreadMessages()
            } catch (e: UnknownHostException) {
                // An unresolvable host counts as no connectivity; every other failure counts as
                // not signed in.
                emit(LoginResponse.NetworkError)
            } catch (e: Throwable) {
                emit(LoginResponse.NotLogged)
            }
        }
    }

    private fun login(code: String) {
        viewModelScope.launch {
            emit(LoginResponse.Logging)
            try {
                mutex.withLock(this@ProfileViewModel) {
                    try {
                        val token = Network.profile.getToken(code)
                        preferences.saveToken(token)
                        val userBrief = Network.profile.whoAmI()
                        // From here on, the userId getter returns this id.
                        preferences.userId = userBrief.id
                        val userInfo = user.await()
                        val clubList = clubs.await()
                        val profile = userInfo.mapper(clubList, comments, friends, history, favourites.await())
                        emit(LoginResponse.Logged(profile))
                    } catch (e: Throwable) {
                        // Any failure in the chain clears the partly saved credentials, so a token
                        // is never left without its user id.
                        preferences.saveToken(Token.empty)
                        preferences.userId = 0
                        emit(LoginResponse.NotLogged)
                    }
                }
            } catch (e: IllegalStateException) {
                // The lock is already held by this view model: a login is in progress
            }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            emit(LoginResponse.Logging)
            try {
                val response = Network.profile.signOut()
                // Credentials are cleared only on a 200 reply; any other status or exception keeps
                // the token and reports NetworkError.
                if (response.status == HttpStatusCode.OK) {
                    preferences.saveToken(Token.empty)
                    preferences.userId = 0
                    emit(LoginResponse.NotLogged)
                } else {
                    emit(LoginResponse.NetworkError)
                }
            } catch (e:Throwable) {
                emit(LoginResponse.NetworkError)
            }
        }
    }
}
