/*
 * Holds fixed composable lambdas that a user screen passes into component slots: icons, dialog and
 * button texts, an empty slot, lazy-list rows for dividers and loading, and the avatar image
 * content. Each value is built once when the object is first used, and the same lambda instance is
 * handed to callers on every recomposition. Most entries draw one vector drawable or one localized
 * string. Only avatarContent reads state that changes over time.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.ui.templates.VectorIcon

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsUserScreenKt {
    internal val sendIcon: @Composable () -> Unit =
        {
            VectorIcon(R.drawable.vector_send)
        }

    /**
     * The RowScope receiver lets this be used directly as a button's content lambda. It shows the
     * same cancel string as cancelText.
     */
    internal val dialogDismiss: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.text_cancel))
        }

    internal val messagePlaceholder: @Composable () -> Unit =
        {
            Text(stringResource(R.string.text_enter_message))
        }

    /**
     * Draws nothing. Use it for a slot that needs a value but should stay blank.
     */
    internal val emptyContent: @Composable () -> Unit =
        {}

    internal val settingsIcon: @Composable () -> Unit =
        {
            VectorIcon(R.drawable.vector_settings)
        }

    /**
     * Draws the same trash drawable as trashIcon.
     */
    internal val dialogIcon: @Composable () -> Unit =
        {
            VectorIcon(R.drawable.vector_trash)
        }

    /**
     * Shows the same confirm string as confirmText, with the same RowScope receiver.
     */
    internal val dialogConfirm: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.text_confirm))
        }

    internal val trashIcon: @Composable () -> Unit =
        {
            VectorIcon(R.drawable.vector_trash)
        }

    /**
     * The LazyItemScope receiver lets this be passed straight in as a lazy list item's content.
     */
    internal val dividerItem: @Composable LazyItemScope.() -> Unit =
        {
            HorizontalDivider()
        }

    internal val checkIcon: @Composable () -> Unit =
        {
            VectorIcon(R.drawable.vector_check)
        }

    internal val confirmText: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.text_confirm))
        }

    /**
     * The BoxScope receiver makes it fit a box-scoped slot.
     */
    internal val mailBadgeContent: @Composable BoxScope.() -> Unit =
        {
            VectorIcon(R.drawable.vector_mail)
        }

    internal val signOutIcon: @Composable () -> Unit =
        {
            VectorIcon(R.drawable.vector_exit_app)
        }

    internal val cancelText: @Composable RowScope.() -> Unit =
        {
            Text(stringResource(R.string.text_cancel))
        }

    // Shows the loaded image, or a progress indicator until loading succeeds
    internal val avatarContent: @Composable SubcomposeAsyncImageScope.() -> Unit =
        {
            if (stateValue(
                    painter.state.collectAsStateWithLifecycle(),
                ) is AsyncImagePainter.State.Success
            ) {
                // Only the Success state shows the image. Loading, empty and error states all fall
                // to the else branch, so a failed load also shows the progress indicator.
                SubcomposeAsyncImageContent()
            } else {
                CircularProgressIndicator()
            }
        }

    internal val dialogText: @Composable () -> Unit =
        {
            Text(
                stringResource(R.string.text_sure_to_delete_all_notifications),
                style = MaterialTheme.typography.bodyLarge,
            )
        }

    internal val dialogTitle: @Composable () -> Unit =
        {
            Text(stringResource(R.string.text_pay_attention))
        }

    internal val mailIcon: @Composable () -> Unit =
        {
            VectorIcon(R.drawable.vector_mail)
        }

    internal val mailTitle: @Composable () -> Unit =
        {
            Text(stringResource(R.string.text_mail))
        }

    internal val loadingItem: @Composable LazyItemScope.() -> Unit =
        {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // The row fills the width and centres horizontally, so the indicator sits
                // mid-list, with 16dp of padding keeping it off neighbouring items.
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
        }

    /**
     * Reads the state's current value inside composition. Because of this, avatarContent
     * recomposes each time the painter state flow emits a new state.
     */
    private fun stateValue(state: State<AsyncImagePainter.State>): AsyncImagePainter.State =
        state.value
}
