/*
 * Holds composable lambdas as vals of a singleton object, so every use gets the same lambda
 * instance instead of a new one on each recomposition; icon slots draw VectorIcon with a drawable
 * resource, and loading slots show LoadingScreen.
 */
@file:Suppress("ktlint:standard:filename")

package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.R

object ComposableSingletonsMessage {
    //region Icons and loading screens
    val deleteAllIcon: @Composable () -> Unit =
        @Composable {
            // Draws the same vector_trash drawable as trashIcon below.
            VectorIcon(R.drawable.vector_trash)
        }
    /**
     * The LazyItemScope receiver matches the content type of a lazy list item, so this can be
     * passed directly as an item's content.
     */
    val historyLoading: @Composable LazyItemScope.() -> Unit =
        @Composable {
            LoadingScreen()
        }
    val bookmarkIcon: @Composable () -> Unit =
        @Composable {
            VectorIcon(R.drawable.vector_bookmark)
        }
    val checkIcon: @Composable () -> Unit =
        @Composable {
            VectorIcon(R.drawable.vector_check)
        }
    val trashIcon: @Composable () -> Unit =
        @Composable {
            VectorIcon(R.drawable.vector_trash)
        }
    val mailLoading: @Composable LazyItemScope.() -> Unit =
        @Composable {
            LoadingScreen()
        }
    //endregion
}
