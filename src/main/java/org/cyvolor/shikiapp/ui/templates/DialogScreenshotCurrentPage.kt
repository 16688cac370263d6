/*
 * Wraps a PagerState as a property reference to currentPage, taking its reflective metadata from
 * PropertyReference0Impl.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KProperty0

internal class DialogScreenshotCurrentPage(
    private val receiver: PagerState
) : KProperty0<Any?> by PropertyReference0Impl(
    receiver, // Явно указываем receiver при создании
    PagerState::class.java,
    "currentPage",
    "getCurrentPage()I",
    0

) {
    /**
     * Each call reads currentPage afresh, so the value tracks the live pager.
     */
    override fun get(): Int {
        return receiver.currentPage
    }
}
