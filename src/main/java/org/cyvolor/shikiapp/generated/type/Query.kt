/*
 * Holds Apollo argument definitions for root Query fields, one per field and argument pair, which
 * compiled selections such as the users query pass to CompiledArgument.Builder to bind variables;
 * the Query object type is declared here too.
 */
package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Query {
  public companion object {
    /**
     * Different fields share argument names, as with ids below, so each definition is kept apart
     * and picked by its field prefix.
     */
    public val __animes_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()

    public val __animes_order: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "order").build()

    public val __animes_status: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "status").build()

    public val __animes_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "limit").build()

    public val __mangas_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()

    public val __characters_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()

    /**
     * The users selection binds these three to its search, page and limit variables.
     */
    public val __users_search: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "search").build()

    public val __users_page: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "page").build()

    public val __users_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "limit").build()

    public val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
