/*
 * Key function that ignores its item and returns null for every input.
 */
package org.cyvolor.shikiapp.ui.templates

private object DefaultItemKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
       return null
    }

}
