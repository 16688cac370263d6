/*
 * Exposes BasicContent's id as a property-reference object whose get casts the receiver and
 * returns id.
 */
package org.cyvolor.shikiapp.ui.templates

import kotlin.jvm.internal.PropertyReference1Impl
import org.cyvolor.shikiapp.models.ui.list.BasicContent

private object BasicContentIdReference : PropertyReference1Impl(BasicContent::class.java, "id", "getId()Ljava/lang/String;", 0){
    override fun get(receiver: Any?): Any? {
        // A receiver that is not a BasicContent, null included, makes the cast throw.
        return (receiver as BasicContent).id
    }
}
