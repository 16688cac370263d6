package org.cyvolor.shikiapp

import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.stub.StandIn
import org.cyvolor.shikiapp.stub.TEST_USER

/** Leaves the app as a finished sign-in of the stand-in's test user does. */
fun signIn() {
    val tokens = StandIn.server.issue()
    preferences.saveToken(Token(tokens["access_token"] as String, tokens["refresh_token"] as String))
    preferences.userId = TEST_USER
}
