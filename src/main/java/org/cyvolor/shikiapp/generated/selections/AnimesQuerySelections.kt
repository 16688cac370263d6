/*
 * Sets the fields AnimesQuery requests for each anime: id, name, russian, kind, score, status, the
 * airedOn date and the poster's mainUrl. The root field animes takes three arguments, order,
 * status and limit, each filled from the query variable of the same name.
 */
package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.*
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.Query

public object AnimesQuerySelections {
  private val __airedOn: List<CompiledSelection> = listOf(CompiledField.Builder(name = "date", type = ISO8601Date.type).build())
  /**
   * Selects mainUrl, whereas AnimeMainQuerySelections selects originalUrl for its poster.
   */
  private val __poster: List<CompiledSelection> = listOf(CompiledField.Builder(name = "mainUrl", type = GraphQLString.type.notNull()).build())
  private val __animes: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "russian", type = GraphQLString.type).build(),
    CompiledField.Builder(name = "kind", type = AnimeKindEnum.type).build(),
    CompiledField.Builder(name = "score", type = GraphQLFloat.type).build(),
    CompiledField.Builder(name = "status", type = AnimeStatusEnum.type).build(),
    CompiledField.Builder(name = "airedOn", type = IncompleteDate.type).selections(__airedOn).build(),
    CompiledField.Builder(name = "poster", type = Poster.type).selections(__poster).build()
  )
  /**
   * Each CompiledArgument pairs a Query argument definition with a variable, for example
   * __animes_limit with limit.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "animes", type = Anime.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder(Query.__animes_order).value(CompiledVariable("order")).build(), CompiledArgument.Builder(Query.__animes_status).value(CompiledVariable("status")).build(), CompiledArgument.Builder(Query.__animes_limit).value(CompiledVariable("limit")).build())).selections(__animes).build()
  )
}
