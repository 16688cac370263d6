/*
 * Pairs each navigation tab with its typed Screen route, a drawable icon and a label string.
 */
package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.utils.navigation.Screen

/** Bottom bar tabs, in bar order. */
enum class Menu(val route: Screen, @DrawableRes val icon: Int, @StringRes val title: Int) {
    /**
     * Catalog is built with its default arguments, so this tab opens the catalogue with no filter,
     * publishers or kind.
     */
    CATALOG(Screen.Catalog(), R.drawable.vector_catalog, R.string.text_catalog),
    CALENDAR(Screen.Calendar, R.drawable.vector_calendar, R.string.text_calendar),
    NEWS(Screen.News, R.drawable.vector_news, R.string.text_news),
    PROFILE(Screen.Profile, R.drawable.vector_profile, R.string.text_profile),
}
