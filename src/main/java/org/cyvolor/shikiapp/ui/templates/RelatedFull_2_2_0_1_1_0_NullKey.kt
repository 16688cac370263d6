package org.cyvolor.shikiapp.ui.templates

/**
 * Always returns null, so items have no custom key.
 */
object RelatedFull_2_2_0_1_1_0_NullKey : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? = null
}
