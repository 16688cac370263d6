/*
 * Supplies a page count equal to the wrapped list's size, read again on each call.
 */
package org.cyvolor.shikiapp.ui.templates

internal class PagerPageCount<T : Any>(
    private val list : List<T>
) : () -> Int{
    override fun invoke(): Int = list.size
}
