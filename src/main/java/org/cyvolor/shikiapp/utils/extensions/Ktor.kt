/*
 * Refreshes an OAuth token for the Ktor auth plugin by posting a refresh_token grant form to the
 * server and saving the result through preferences, with a file-level mutex so only one refresh
 * runs at a time.
 */
package org.cyvolor.shikiapp.utils.extensions

import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.utils.SERVER_URL

// Up to 3 attempts with a 2 s pause between them; a final client error clears the saved token
private val mutex = Mutex()

suspend fun RefreshTokensParams.refreshToken(): Token? {
    var resultToken: Token? = null
    // Holding the lock across all retries makes concurrent callers wait until this refresh
    // finishes or gives up.
    mutex.withLock {
        repeat(3) {
            try {
                val response = client.submitForm(
                    url = "$SERVER_URL/oauth/token",
                    formParameters = parameters {
                        append("grant_type", "refresh_token")
                        append("client_id", "YOUR_CLIENT_ID")
                        append("client_secret", "YOUR_CLIENT_SECRET")
                        append("refresh_token", oldTokens?.refreshToken.toString())
                    }
                ) { markAsRefreshTokenRequest() }

                resultToken = response.body<Token>()
                preferences.saveToken(resultToken)
                // This non-local return leaves the function from inside withLock, which still
                // releases the mutex.
                return resultToken
            } catch (e: Throwable) {
                // The index runs 0 to 2, so failures on attempts 0 and 1 wait and retry, while
                // attempt 2 does not.
                if (it < 2) {
                    delay(2000)
                } else {
                    // Other errors on the last attempt keep the saved token.
                    if (e is ClientRequestException) {
                        preferences.saveToken(Token.empty)
                    }
                }
            }
        }
    }

    // This is reached only after three failures.
    return resultToken
}
