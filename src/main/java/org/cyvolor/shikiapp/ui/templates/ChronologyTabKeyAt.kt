/*
 * Maps an index to the key that the key function gives the item there.
 */
package org.cyvolor.shikiapp.ui.templates

class ChronologyTabKeyAt<T : Any>(
    private val key: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key.invoke(items[index])
}
