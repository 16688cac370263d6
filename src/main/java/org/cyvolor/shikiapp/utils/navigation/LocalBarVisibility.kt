/*
 * Supplies a bar-visibility holder through composition; readers with no provider above them get a
 * new holder that starts visible.
 */
package org.cyvolor.shikiapp.utils.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

val LocalBarVisibility =
    staticCompositionLocalOf<NavigationBarVisibility> {
        InitialNavigationBarVisibility()
    }

/**
 * Remembering keeps one holder across recompositions, so show and hide calls change the same
 * state.
 */
@Composable
fun rememberNavigationBarVisibility(): NavigationBarVisibility =
    remember {
        InitialNavigationBarVisibility()
    }
