package org.cyvolor.shikiapp.ui.templates

/**
 * Looks up the item at an index and asks the key function for its key; an index outside the list
 * throws.
 */
class RelatedFull_2_2_0_1_0_0_KeyAt<T : Any>(
    private val key: (T) -> Any?,
    private val items: List<T>
) :  (Int) -> Any? {
    override fun invoke(p1: Int): Any? =
        key.invoke(items[p1])


}
