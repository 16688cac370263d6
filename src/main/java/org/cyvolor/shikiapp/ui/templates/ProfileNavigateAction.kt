/*
 * No-argument action that, when invoked, passes the captured content's id to onNavigate.
 */
package org.cyvolor.shikiapp.ui.templates

import org.cyvolor.shikiapp.models.ui.list.BasicContent

private class ProfileNavigateAction(private val onNavigate: (String) -> Unit, private val content: BasicContent): () -> Unit {
    override fun invoke() {
        onNavigate(content.id)
    }
}
