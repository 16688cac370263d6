/*
 * Hosts the app's whole Compose interface in one activity. Before resources load,
 * attachBaseContext swaps in a context whose configuration carries the language stored in the
 * settings. onCreate then nests the theme, a shared bar-visibility value and one navigation
 * controller that every screen runs under. Intents that reach the activity while it is running go
 * to that controller as deep links, through a listener registered only while the controller stays
 * in the composition.
 */
package org.cyvolor.shikiapp

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.core.util.Consumer
import androidx.navigation.compose.rememberNavController
import org.cyvolor.shikiapp.di.AppPreferences
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.ui.theme.AppTheme
import org.cyvolor.shikiapp.utils.navigation.LocalBarVisibility
import org.cyvolor.shikiapp.utils.navigation.Navigation
import org.cyvolor.shikiapp.utils.navigation.rememberNavigationBarVisibility
import java.util.Locale

class MainActivity : ComponentActivity() {
    // The language picked in the settings (below Android 13) applies to the activity's resources
    override fun attachBaseContext(base: Context) {
        // preferences is set in the Application's onCreate, which runs before any activity
        // attaches; when no tag is stored, the system locale stays.
        val language = preferences.app.getString(AppPreferences.LANGUAGE, null)
        super.attachBaseContext(language?.let {
            base.createConfigurationContext(Configuration(base.resources.configuration).apply { setLocale(Locale.forLanguageTag(it)) })
        } ?: base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                CompositionLocalProvider(LocalBarVisibility provides rememberNavigationBarVisibility()) {
                    val controller = rememberNavController()
                    // Links that reach the running activity (the login redirect, site links) open their screen
                    DisposableEffect(controller) {
                        val listener = Consumer<Intent> { controller.handleDeepLink(it) }
                        addOnNewIntentListener(listener)
                        // Removing the listener on dispose stops a discarded controller from still
                        // receiving links.
                        onDispose { removeOnNewIntentListener(listener) }
                    }
                    Navigation(controller)
                }
            }
        }
    }
}
