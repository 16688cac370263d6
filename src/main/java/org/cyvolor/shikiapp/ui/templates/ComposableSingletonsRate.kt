/*
 * Keeps button labels and a delete icon as composable lambdas in a singleton object, so callers
 * reuse one instance each; the RowScope receiver matches the content slot of Material3 buttons.
 */
@file:Suppress("ktlint:standard:filename")

package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R

object ComposableSingletonsRate {
    //region Button labels
    val saveText: @Composable RowScope.() -> Unit =
        @Composable {
            // stringResource resolves when composed, so the label follows the current locale.
            Text(text = stringResource(id = R.string.text_save))
        }
    val cancelText: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(id = R.string.text_cancel))
        }
    //endregion
    //region Icon
    val deleteIcon: @Composable () -> Unit =
        @Composable {
            // A null content description means accessibility services announce no label for this
            // icon.
            Icon(painter = painterResource(id = R.drawable.vector_trash), null)
        }
    //endregion
}
