/*
 * Forwards the new search text to onValueChange only when it differs from the old text in the
 * pair.
 */
package org.cyvolor.shikiapp.screens

internal class CatalogScreenSearchFieldCollector(
    private val onValueChange: (String) -> Unit,
) : suspend (Pair<String, String>) -> Unit {
    override suspend fun invoke(values: Pair<String, String>) {
        val (old, new) = values
        if (old != new) onValueChange(new)
    }
}
