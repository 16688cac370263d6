/*
 * Function object that ignores its argument and returns null for any input, including null.
 */
package org.cyvolor.shikiapp.screens

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
