/*
 * Searches users by optional text, page and limit, and returns each user's id, nickname and avatar
 * url. The result has no nullable fields, so a user lacking any of the three fails the parse.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.adapter.UsersQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.UsersQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.UsersQuerySelections

data class UsersQuery(val search: String?, val page: Int?, val limit: Int?) : Query<UsersQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    UsersQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }
  override fun adapter(): Adapter<Data> = UsersQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = org.cyvolor.shikiapp.generated.type.Query.type)
    .selections(selections = UsersQuerySelections.__root).build()

  data class Data(val users: List<User>) : Query.Data {
    // Every user carries an avatar url, since avatarUrl is non-null.
    data class User(val id: String, val nickname: String, val avatarUrl: String)
  }

  companion object {
    const val OPERATION_ID: String = "7912047a8bc7d0026feb8b8d96f3ccd6af7ab34731f9a6205c57887fb4004da8"
    /**
     * page and limit are declared PositiveInt, so zero or negative values fall outside what the
     * document accepts.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Users(${'$'}search: String, ${'$'}page: PositiveInt, ${'$'}limit: PositiveInt) { users(search: ${'$'}search, page: ${'$'}page, limit: ${'$'}limit) { id nickname avatarUrl } }"
    const val OPERATION_NAME: String = "Users"
  }
}
