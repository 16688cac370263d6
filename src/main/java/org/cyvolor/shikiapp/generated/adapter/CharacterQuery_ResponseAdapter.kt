/*
 * Converts the JSON response of CharacterQuery to and from its model: Data holds a required list
 * of Character, each Character holds an optional Poster, and each Poster holds a required
 * originalUrl string. Each adapter loops over the keys of one object with selectName and keeps the
 * last value seen for a key. Nested values pass through obj(), list() and nullable(), which handle
 * the braces, the brackets and JSON null. A missing characters or originalUrl key is reported
 * through missingField. toJson writes the same names in the same nesting.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.cyvolor.shikiapp.generated.CharacterQuery

public object CharacterQuery_ResponseAdapter {
  public object Data: Adapter<CharacterQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("characters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterQuery.Data {
      var characters: List<CharacterQuery.Data.Character>? = null
      // The loop ends on any selectName result other than 0, the index of characters.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read by Character inside braces that obj() opens and closes.
          0 -> characters = Character.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This check is reached with null only when the characters key never appeared.
      if (characters == null) missingField(reader, "characters")
      return CharacterQuery.Data(
        characters = characters
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacterQuery.Data,
    ) {
      writer.name(RESPONSE_NAMES[0])
      Character.obj().list().toJson(writer, customScalarAdapters, value.characters)
    }

    private object Character: Adapter<CharacterQuery.Data.Character> {
      public val RESPONSE_NAMES: List<String> = listOf("poster")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CharacterQuery.Data.Character {
        var poster: CharacterQuery.Data.Character.Poster? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // A JSON null poster is returned as null by nullable() without calling Poster. An
            // absent poster key also stays null, because there is no missingField check.
            0 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return CharacterQuery.Data.Character(
          poster = poster
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CharacterQuery.Data.Character,
      ) {
        writer.name(RESPONSE_NAMES[0])
        // A null poster is written as JSON null. Otherwise obj() wraps Poster's field in braces.
        Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
      }

      private object Poster: Adapter<CharacterQuery.Data.Character.Poster> {
        public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CharacterQuery.Data.Character.Poster {
          var originalUrl: String? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // StringAdapter reads originalUrl as a non-nullable string.
              0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Poster is optional, but a present one must carry originalUrl: {"poster":{}} ends in
          // missingField, while {"poster":null} never reaches Poster.
          if (originalUrl == null) missingField(reader, "originalUrl")
          return CharacterQuery.Data.Character.Poster(
            originalUrl = originalUrl
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: CharacterQuery.Data.Character.Poster,
        ) {
          writer.name(RESPONSE_NAMES[0])
          StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
        }
      }
    }
  }
}
