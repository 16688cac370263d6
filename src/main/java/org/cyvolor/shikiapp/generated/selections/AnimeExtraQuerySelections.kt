/*
 * Builds AnimeExtraQuery's selection. animes, called with the id variable and returned under the
 * alias mangas, reuses the child selections of MangaExtraQuerySelections' first root field, so
 * both queries select the same subfields.
 */
package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.*
import org.cyvolor.shikiapp.generated.type.Anime
import org.cyvolor.shikiapp.generated.type.Query

public object AnimeExtraQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "animes", type = Anime.type.notNull().list().notNull()).alias("mangas").arguments(listOf(CompiledArgument.Builder(Query.__animes_ids).value(CompiledVariable("id")).build())).selections((MangaExtraQuerySelections.__root[0] as CompiledField).selections).build()
  )
}
