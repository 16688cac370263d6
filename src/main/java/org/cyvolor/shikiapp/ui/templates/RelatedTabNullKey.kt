/*
 * Key function that ignores its argument and returns null for every item.
 */
package org.cyvolor.shikiapp.ui.templates

object RelatedTabNullKey :  (Any?) -> Any?{
    override fun invoke(item: Any?): Any? = null

}
