/*
 * Describes, as Apollo compiled selections, the users query: a root users field fed by the search,
 * page and limit variables, selecting each user's id, nickname and avatarUrl.
 */
package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.*
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.Query

public object UsersQuerySelections {
  private val __users: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLID.type.notNull()).build(),
    CompiledField.Builder(name = "nickname", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "avatarUrl", type = GraphQLString.type.notNull()).build()
  )
  /**
   * The list and its items are both non-null; each argument pairs a Query definition with the
   * same-named variable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "users", type = User.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder(Query.__users_search).value(CompiledVariable("search")).build(), CompiledArgument.Builder(Query.__users_page).value(CompiledVariable("page")).build(), CompiledArgument.Builder(Query.__users_limit).value(CompiledVariable("limit")).build())).selections(__users).build()
  )
}
