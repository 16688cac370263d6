package org.cyvolor.shikiapp.utils.enums

import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

/** Mail tabs; names are the site's message types. */
enum class MessageType(@StringRes val title: Int) {
    PRIVATE(R.string.text_messages_private),
    /**
     * This NEWS is a message type, separate from the Menu.NEWS tab.
     */
    NEWS(R.string.text_news),
    NOTIFICATIONS(R.string.text_notifications),
}
