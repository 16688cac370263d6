/*
 * Holds the retry button label as a composable lambda in a singleton, reused by reference; its
 * RowScope receiver fits a Material3 button content slot.
 */
@file:Suppress("ktlint:standard:filename")

package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R

object ComposableSingletonsScreens {
    //region Button
    val tryAgainText: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(R.string.text_try_again))
        }
    //endregion
}
