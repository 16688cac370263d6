package org.cyvolor.shikiapp.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Text that is either ready or a string resource resolved at composition; compared by value. */
sealed class ResourceText {
    data class StaticString(val value: String) : ResourceText()
    /**
     * As a data class, two resources are equal only when both the id and the argument list are
     * equal.
     */
    data class StringResource(@StringRes val id: Int, val args: List<Any> = emptyList()) : ResourceText()

    /**
     * Composable because stringResource reads resources during composition. The args are spread as
     * format arguments.
     */
    @Composable
    fun asString(): String = when (this) {
        is StaticString -> value
        is StringResource -> stringResource(id, *args.toTypedArray())
    }
}
