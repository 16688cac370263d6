/*
 * Suspend adapter that passes each page number unchanged to the plain onPageChange callback.
 */
package org.cyvolor.shikiapp.ui.templates

internal class DialogScreenshotPageChange(private val onPageChange: (Int) -> Unit) : suspend (Int) -> Unit{

    override suspend fun invoke(page: Int) {
        onPageChange(page)
    }


}
