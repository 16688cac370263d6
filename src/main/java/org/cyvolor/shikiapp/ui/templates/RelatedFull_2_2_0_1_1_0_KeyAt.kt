package org.cyvolor.shikiapp.ui.templates

/**
 * Returns the key for the item at the given index; an index outside the list throws.
 */
class RelatedFull_2_2_0_1_1_0_KeyAt<T : Any>(
    private val key: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? =
        key.invoke(items[p1])
}
