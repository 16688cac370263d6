/*
 * Reads the UsersQuery response into Data, which holds a required list of users, each with a
 * required id, nickname and avatarUrl, and writes such a Data back. Data hands every array element
 * to User through obj() and list(). Both fromJson methods gather fields by name index, then reject
 * any absent value with missingField.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.UsersQuery

public object UsersQuery_ResponseAdapter {
  public object Data: Adapter<UsersQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("users")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsersQuery.Data {
      var users: List<UsersQuery.Data.User>? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> users = User.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // missingField returns Nothing, so it throws instead of passing a null, and a response
      // without users never yields a Data.
      return UsersQuery.Data(users = users ?: missingField(reader, "users"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UsersQuery.Data) {
      writer.name(RESPONSE_NAMES[0]); User.obj().list().toJson(writer, customScalarAdapters, value.users)
    }
  }
  private object User: Adapter<UsersQuery.Data.User> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "nickname", "avatarUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsersQuery.Data.User {
      var id: String? = null
      var nickname: String? = null
      var avatarUrl: String? = null
      // Branches 0, 1 and 2 follow the order of RESPONSE_NAMES; moving a name in that list means
      // moving its branch too.
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> nickname = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> avatarUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // The checks run in order, so when both nickname and avatarUrl are absent, the error names
      // nickname, the first check that fails.
      return UsersQuery.Data.User(
        id = id ?: missingField(reader, "id"),
        nickname = nickname ?: missingField(reader, "nickname"),
        avatarUrl = avatarUrl ?: missingField(reader, "avatarUrl")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UsersQuery.Data.User) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.nickname)
      writer.name(RESPONSE_NAMES[2]); StringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
    }
  }
}
