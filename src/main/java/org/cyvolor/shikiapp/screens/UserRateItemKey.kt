/*
 * Turns a key request by index into the given per-item key function, applied to items[index].
 */
package org.cyvolor.shikiapp.screens

class UserRateItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
