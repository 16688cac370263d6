/*
 * Renders one entry of a lazy list as a message bubble, looking it up in the held dialog list by
 * the index the list supplies.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.cyvolor.shikiapp.models.ui.list.Dialog

internal class UserDialogItemContent(
    private val items: List<Dialog>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside the list's bounds throws IndexOutOfBoundsException.
        val message = items[index]
        MessageBubble(
            message = message,
            modifier = Modifier.animateItem(),
        )
    }
}
