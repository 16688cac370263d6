/*
 * Wraps catalogScreenToggleDrawer as a no-argument callback, passing it the stored coroutine scope
 * and drawer state.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.DrawerState

import kotlinx.coroutines.CoroutineScope

internal class CatalogScreenToggleDrawerAction(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : () -> Unit {
    override fun invoke() {
        catalogScreenToggleDrawer(scope, drawerState)
    }
}
