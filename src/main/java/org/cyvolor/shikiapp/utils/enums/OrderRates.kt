/*
 * Keys that a list of rates can be sorted by, from title to update time, each paired with its
 * label string.
 */
package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

enum class OrderRates(@StringRes val title: Int) {
    TITLE(R.string.order_title),
    SCORE(R.string.order_score),
    EPISODES(R.string.order_episodes),
    KIND(R.string.order_kind),
    CREATED_AT(R.string.order_created_at),
    UPDATE_AT(R.string.order_updated_at),
}
