@file:Suppress("ktlint:standard:filename")

package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.R

/**
 * Each composable lambda is kept as one shared value, so callers pass the same instance on every
 * recomposition instead of creating a new one.
 */
object ComposableSingletonsMessage {
    //region Icons and loading screens
    val `lambda-1044678733`: @Composable () -> Unit =
        @Composable {
            VectorIcon(R.drawable.vector_trash)
        }
    /**
     * LazyItemScope receiver means this can only serve as item content inside a lazy list.
     */
    val `lambda--1809075810`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            LoadingScreen()
        }
    val `lambda-1477480546`: @Composable () -> Unit =
        @Composable {
            VectorIcon(R.drawable.vector_bookmark)
        }
    val `lambda-130946681`: @Composable () -> Unit =
        @Composable {
            VectorIcon(R.drawable.vector_check)
        }
    val `lambda-251234443`: @Composable () -> Unit =
        @Composable {
            VectorIcon(R.drawable.vector_trash)
        }
    val `lambda-1123201176`: @Composable LazyItemScope.() -> Unit =
        @Composable {
            LoadingScreen()
        }
    //endregion
}
