/*
 * Theme choices saved in settings, with picker labels; AppTheme turns each into dark or light.
 */
package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

enum class Theme(@StringRes val title: Int) {
    SYSTEM(R.string.text_theme_system),
    LIGHT(R.string.text_theme_light),
    DARK(R.string.text_theme_dark),
}
