/*
 * Keeps settings and the login session in one private SharedPreferences file named "app". Display
 * settings are also held in state flows seeded from the file at construction. Each setter writes
 * the file and then the flow, so observers and the file agree once it returns. The language is
 * stored here but applied on the next activity attach, which is why setLocale recreates the
 * activity.
 */
package org.cyvolor.shikiapp.di

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import org.cyvolor.shikiapp.models.data.Token
import org.cyvolor.shikiapp.utils.enums.ListView
import org.cyvolor.shikiapp.utils.enums.Theme
import java.util.Locale

/** The app's settings and session, kept in SharedPreferences; set up by [App]. */
lateinit var preferences: AppPreferences

class AppPreferences(context: Context) {
    val app: SharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)

    /**
     * Decoded afresh on each read. A missing entry and one with an empty access token both read as
     * null, and a malformed entry makes decoding throw.
     */
    val token: Token?
        get() = app.getString(TOKEN, null)?.let { Json.decodeFromString<Token>(it) }
            ?.takeIf { it.accessToken.isNotEmpty() }

    var userId: Long
        get() = app.getLong(USER_ID, 0)
        set(value) = app.edit { putLong(USER_ID, value) }

    /**
     * Flows are seeded only here, so only the setters below keep them current.
     */
    private val _listView = MutableStateFlow(enumValue(LIST_VIEW, ListView.COLUMN))
    private val _theme = MutableStateFlow(enumValue(THEME, Theme.SYSTEM))
    private val _dynamicColors = MutableStateFlow(app.getBoolean(DYNAMIC_COLORS, false))
    private val _cache = MutableStateFlow(app.getInt(CACHE, 16))

    val listViewFlow: Flow<ListView> = _listView
    val theme: Flow<Theme> = _theme
    val dynamicColors: Flow<Boolean> = _dynamicColors
    val cacheFlow: Flow<Int> = _cache

    fun saveToken(token: Token?) = app.edit {
        if (token == null) remove(TOKEN) else putString(TOKEN, Json.encodeToString(token))
    }

    fun setListView(value: ListView) {
        app.edit { putString(LIST_VIEW, value.name) }
        // StateFlow ignores an equal value, so repeating the current setting writes the file but
        // notifies no collector.
        _listView.value = value
    }

    fun setTheme(value: Theme) {
        app.edit { putString(THEME, value.name) }
        _theme.value = value
    }

    fun setDynamicColors(value: Boolean) {
        app.edit { putBoolean(DYNAMIC_COLORS, value) }
        _dynamicColors.value = value
    }

    fun setCache(value: Int) {
        app.edit { putInt(CACHE, value) }
        _cache.value = value
    }

    /**
     * Without a stored tag this gives only the language of the context's first locale, e.g. "en"
     * for en-US.
     */
    fun getLanguage(context: Context): String? =
        app.getString(LANGUAGE, null) ?: context.resources.configuration.locales[0].language

    /**
     * recreate runs only for an Activity context; otherwise the stored tag takes effect on the
     * next attach.
     */
    fun setLocale(context: Context, language: String) {
        app.edit { putString(LANGUAGE, language) }
        Locale.setDefault(Locale.forLanguageTag(language))
        (context as? Activity)?.recreate()
    }

    /**
     * A stored name that matches no constant falls back to the default instead of throwing.
     */
    private inline fun <reified E : Enum<E>> enumValue(key: String, default: E): E =
        app.getString(key, null)?.let { name -> enumValues<E>().firstOrNull { it.name == name } } ?: default

    companion object {
        internal const val TOKEN = "token"
        internal const val USER_ID = "user_id"
        internal const val LIST_VIEW = "list_view"
        internal const val THEME = "theme"
        internal const val DYNAMIC_COLORS = "dynamic_colors"
        internal const val CACHE = "cache_size"
        internal const val LANGUAGE = "language"
    }
}
