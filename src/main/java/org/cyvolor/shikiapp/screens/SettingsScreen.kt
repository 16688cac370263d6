/*
 * Renders the app's settings page as a sliding overlay whose rows read from and write to the
 * shared preferences object. Each setting's current value comes from a flow collected as
 * lifecycle-aware state, with a fallback shown until the first emission. Each change goes back
 * through a setter on the same object, and the row shows the new value when the flow emits it. The
 * caller drives visibility: the visible flag gates both the slide animation and the back handler,
 * and onBack is how the screen asks to close. Language is chosen in the app below Android 13 and
 * handed to the system's per-app language page from Android 13 on.
 */
package org.cyvolor.shikiapp.screens

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.Preference
import me.zhanghai.compose.preference.ProvidePreferenceLocals
import me.zhanghai.compose.preference.SwitchPreference
import me.zhanghai.compose.preference.createPreferenceFlow
import me.zhanghai.compose.preference.preferenceCategory
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.di.preferences
import org.cyvolor.shikiapp.ui.templates.NavigationIcon
import org.cyvolor.shikiapp.ui.theme.isDynamicColorAvailable
import org.cyvolor.shikiapp.utils.CACHE_LIST
import org.cyvolor.shikiapp.utils.enums.ListView
import org.cyvolor.shikiapp.utils.enums.Theme
import org.cyvolor.shikiapp.utils.extensions.getDisplayRegionName
import org.cyvolor.shikiapp.utils.extensions.getLanguageList
import org.cyvolor.shikiapp.utils.extensions.valueToText
import java.util.Locale

/**
 * Stays composed while hidden, so its flow collections keep running and the content only animates
 * in and out.
 */
@Composable
fun SettingsScreen(
    visible: Boolean,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    // The argument is what the row shows before the preference flow first emits. For example, the
    // cache row reads 16 until the stored size arrives.
    val listViewState = preferences.listViewFlow.collectAsStateWithLifecycle(ListView.COLUMN)
    val dynamicColorsState = preferences.dynamicColors.collectAsStateWithLifecycle(false)
    val themeState = preferences.theme.collectAsStateWithLifecycle(Theme.SYSTEM)
    val cacheState = preferences.cacheFlow.collectAsStateWithLifecycle(16)

    // Enabled only while visible, so a back press on a hidden screen falls through to whatever
    // handler lies below it.
    BackHandler(visible, onBack)
    // Offsets equal to the full width make the page enter from the right edge and leave the same
    // way.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(initialOffsetX = { it }),
        exit = slideOutHorizontally(targetOffsetX = { it })
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.text_settings)) },
                    navigationIcon = { NavigationIcon(onBack) }
                )
            }
        ) { paddingValues ->
            ProvidePreferenceLocals(flow = createPreferenceFlow(preferences.app)) {
                // The scaffold's padding keeps the first rows below the top app bar.
                LazyColumn(modifier = Modifier.padding(paddingValues)) {

                    // Category "Views"
                    preferenceCategory(key = "app_view", title = { Text(stringResource(R.string.preference_category_view)) })
                    item {
                        // The row shows the title resource of the current value. The picker turns
                        // each entry's title into text through valueToText.
                        ListPreference(
                            value = listViewState.value,
                            onValueChange = preferences::setListView,
                            values = ListView.entries,
                            title = { Text(stringResource(R.string.preference_list_view)) },
                            summary = { Text(stringResource(listViewState.value.title)) },
                            valueToText = { valueToText(it.title, context) },
                        )
                    }

                    // Category "System"
                    preferenceCategory(key = "app_system", title = { Text(stringResource(R.string.preference_category_system)) })
                    item {
                        ListPreference(
                            value = themeState.value,
                            onValueChange = preferences::setTheme,
                            values = Theme.entries,
                            title = { Text(stringResource(R.string.preference_theme)) },
                            summary = { Text(stringResource(themeState.value.title)) },
                            valueToText = { valueToText(it.title, context) },
                        )
                    }
                    item {
                        // The switch can still show its stored value while disabled, but it
                        // accepts input only when isDynamicColorAvailable() returns true.
                        SwitchPreference(
                            value = dynamicColorsState.value,
                            onValueChange = preferences::setDynamicColors,
                            title = { Text(stringResource(R.string.preference_dynamic_colors)) },
                            enabled = isDynamicColorAvailable(),
                        )
                    }
                    item {
                        // The same MB format string formats both the summary and every option in
                        // CACHE_LIST, so the two read alike.
                        ListPreference(
                            value = cacheState.value,
                            onValueChange = preferences::setCache,
                            values = CACHE_LIST,
                            title = { Text(stringResource(R.string.preference_cache_size)) },
                            summary = { Text(stringResource(id = R.string.preference_cache_size_mb, cacheState.value)) },
                            valueToText = { valueToText(it, context, R.string.preference_cache_size_mb) },
                        )
                    }
                    item {
                        // Android 13 (TIRAMISU) and later provide a system screen for per-app
                        // languages, so the in-app picker is used only below that level.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // Holds the chosen language tag locally so that the summary and
                            // selection update at once. It is seeded from the stored language on
                            // first composition.
                            val tempLanguage = remember { mutableStateOf(preferences.getLanguage(context)) }
                            // Each option is a language tag from getLanguageList, shown as the
                            // region-aware display name of the Locale parsed from that tag.
                            ListPreference(
                                value = tempLanguage.value,
                                onValueChange = {
                                    tempLanguage.value = it
                                    preferences.setLocale(context, it!!)
                                },
                                values = getLanguageList(context),
                                title = { Text(stringResource(R.string.preference_language)) },
                                summary = { Text(text = getDisplayRegionName(Locale.forLanguageTag(tempLanguage.value))) },
                                valueToText = { AnnotatedString(getDisplayRegionName(locale = Locale.forLanguageTag(it)))},
                            )
                        } else {
                            // This row has no summary or value of its own. Tapping it leaves the
                            // app for the system's language settings.
                            Preference(
                                title = { Text(stringResource(R.string.preference_language)) },
                                onClick = {
                                    // Перехід до налаштувань системи для зміни мови
                                    val intent = Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                                        // The package URI scopes the system's language page to
                                        // this app rather than showing the list of all apps.
                                        data = Uri.fromParts("package", context.packageName, null)
                                    }
                                    context.startActivity(intent)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
