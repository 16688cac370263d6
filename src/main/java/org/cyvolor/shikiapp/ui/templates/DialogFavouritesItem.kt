/*
 * Renders one BasicContent entry inside a lazy list, showing its title and poster. A click turns
 * the item's id into a Screen through navigate, then hands that Screen to onNavigate.
 */
package org.cyvolor.shikiapp.ui.templates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.cyvolor.shikiapp.models.ui.list.BasicContent
import org.cyvolor.shikiapp.utils.navigation.Screen

internal class DialogFavouritesItem(
    private val items: List<BasicContent>,
    private val onNavigate: (Screen) -> Unit,
    private val navigate: (String) -> Screen,
) {

    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must be below items.size, or the lookup throws.
        val item = items[index]
        BasicContentItem(
            item.title,
            item.poster,
            Modifier.clickable {
                onNavigate(navigate(item.id))
            }
        )
    }

}
