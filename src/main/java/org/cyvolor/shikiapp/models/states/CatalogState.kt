/*
 * Holds which catalog section is open, starting at ANIME.
 */
package org.cyvolor.shikiapp.models.states

import org.cyvolor.shikiapp.utils.enums.CatalogItem

data class CatalogState(val menu: CatalogItem = CatalogItem.ANIME)
