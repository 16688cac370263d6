package org.cyvolor.shikiapp.utils.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether the bottom navigation bar is shown. */
interface NavigationBarVisibility {
    val isVisible: Boolean
    fun show()
    fun hide()

    /** Hides the bar while a full-screen overlay is open, shows it again when it closes. */
    fun toggle(overlay: Boolean) = if (overlay) hide() else show()
}

/** Starts visible; observable in composition. */
class InitialNavigationBarVisibility : NavigationBarVisibility {
    override var isVisible by mutableStateOf(true)
        private set

    override fun show() { isVisible = true }
    override fun hide() { isVisible = false }
}
