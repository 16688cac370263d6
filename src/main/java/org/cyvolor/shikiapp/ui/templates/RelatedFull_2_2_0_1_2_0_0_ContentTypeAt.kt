package org.cyvolor.shikiapp.ui.templates

/**
 * Returns the content type for the item at the given index; the index must be within the list.
 */
class RelatedFull_2_2_0_1_2_0_0_ContentTypeAt<T : Any>(
    private val contentType: ((T) -> Any?),
    private val items: List<T>
) : (Int) -> Any?{
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
