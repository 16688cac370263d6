package org.cyvolor.shikiapp.ui.templates

/**
 * Maps an index to the content type of the item at that index; the index must be within the list.
 */
class RelatedFull_2_2_0_1_0_0_ContentTypeAt<T : Any>(
    private val contentType: ((T) -> Any?),
    private val items: List<T>
) : (Int) -> Any?{
    override fun invoke(p1: Int): Any? = contentType(items[p1])
}
