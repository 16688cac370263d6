package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.shikiapp.generated.type.GraphQLID
import org.cyvolor.shikiapp.generated.type.GraphQLString
import org.cyvolor.shikiapp.generated.type.Query
import org.cyvolor.shikiapp.generated.type.User

public object UsersQuerySelections {
  private val __users: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "nickname",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "avatarUrl",
          type = GraphQLString.type.notNull()
        ).build()
      )

  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "users",
          type = User.type.notNull().list().notNull()
        ).arguments(listOf(
          CompiledArgument.Builder(Query.__users_search).value(CompiledVariable("search")).build(),
          CompiledArgument.Builder(Query.__users_page).value(CompiledVariable("page")).build(),
          CompiledArgument.Builder(Query.__users_limit).value(CompiledVariable("limit")).build()
        ))
        .selections(__users)
        .build()
      )
}
