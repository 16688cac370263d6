/*
 * Builds the app's colour scheme from two stored settings and wraps content in MaterialTheme.
 * AppTheme collects the theme and dynamic-colour preference flows and turns the theme into a dark
 * flag. It then uses wallpaper colours when they are enabled and supported, and otherwise the
 * stock dark or light scheme.
 */
package org.cyvolor.shikiapp.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.utils.enums.Theme

fun isDynamicColorAvailable(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/** The app's Material 3 theme, following the `Theme` and dynamic-colours settings. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Until the stored values arrive, SYSTEM and false apply, so the first frame follows the
    // system's dark mode with stock colours.
    val theme by preferences.theme.collectAsStateWithLifecycle(Theme.SYSTEM)
    val dynamic by preferences.dynamicColors.collectAsStateWithLifecycle(false)
    val dark = when (theme) {
        Theme.SYSTEM -> isSystemInDarkTheme()
        Theme.LIGHT -> false
        Theme.DARK -> true
    }
    val context = LocalContext.current
    val colors = when {
        // Below Android 12 the dynamic setting is ignored, so DARK with dynamic colours on gives
        // darkColorScheme().
        dynamic && isDynamicColorAvailable() ->
            if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = colors, content = content)
}
