package org.cyvolor.shikiapp.ui.templates

/**
 * Always returns null, so no item gets a custom key.
 */
object RelatedFull_2_2_0_1_2_0_0_NullKey :  (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? = null

}
