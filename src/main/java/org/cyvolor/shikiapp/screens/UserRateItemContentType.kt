/*
 * Maps a list index to a content type by applying the given function to the item at that index.
 */
package org.cyvolor.shikiapp.screens

class UserRateItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
