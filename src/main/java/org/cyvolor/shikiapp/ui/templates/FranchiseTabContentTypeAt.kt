/*
 * Maps an index to the content type that contentType assigns to the item there.
 */
package org.cyvolor.shikiapp.ui.templates

class FranchiseTabContentTypeAt<T : Any>(
    private val contentType: ((T) -> Any?),
    private val items: List<T>
) : (Int) -> Any?{
    override fun invoke(index: Int): Any? = contentType(items[index])
}
