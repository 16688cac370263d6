package org.cyvolor.shikiapp.ui.templates

/**
 * Always returns null, whatever item it is given, so every item gets no custom key.
 */
object RelatedFull_2_2_0_1_0_0_NullKey :  (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? = null

}
