/*
 * Two list layouts, a column or a grid, each with its label string.
 */
package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

enum class ListView(@StringRes val title: Int) {
    COLUMN(R.string.text_list_column),
    GRID(R.string.text_list_grid),
}
