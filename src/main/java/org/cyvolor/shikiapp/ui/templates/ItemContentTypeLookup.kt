/*
 * Maps a list index to a content type by applying contentType to that index's item.
 */
package org.cyvolor.shikiapp.ui.templates

private class ItemContentTypeLookup(private val contentType:(Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
