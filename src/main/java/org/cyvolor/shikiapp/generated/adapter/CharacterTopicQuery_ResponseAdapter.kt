/*
 * Converts the JSON response of CharacterTopicQuery to and from its model, nested as Data, then a
 * required list of Character, then an optional Topic, then an optional id string. Each adapter
 * reads one object's keys with selectName and keeps the last value seen for a key. Inner values
 * are wrapped by obj(), list() and nullable(), which deal with the braces, the brackets and JSON
 * null. Only characters is required. toJson writes each name before its value, in the same
 * nesting.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.cyvolor.shikiapp.generated.CharacterTopicQuery

public object CharacterTopicQuery_ResponseAdapter {
  public object Data: Adapter<CharacterTopicQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("characters")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CharacterTopicQuery.Data {
      var characters: List<CharacterTopicQuery.Data.Character>? = null
      // selectName returns 0 only for characters; any other result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the array, and obj() opens and closes each element's braces so
          // Character.fromJson sees only keys.
          0 -> characters = Character.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // An absent characters key leaves the variable null and is reported through missingField
      // instead of building Data.
      if (characters == null) missingField(reader, "characters")
      // For {"characters":[{"topic":{"id":"4"}},{}]} this builds two Character entries: the first
      // has a Topic with id "4", and the second has a null topic because its key is absent.
      return CharacterTopicQuery.Data(
        characters = characters
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacterTopicQuery.Data,
    ) {
      writer.name(RESPONSE_NAMES[0])
      Character.obj().list().toJson(writer, customScalarAdapters, value.characters)
    }

    private object Character: Adapter<CharacterTopicQuery.Data.Character> {
      public val RESPONSE_NAMES: List<String> = listOf("topic")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          CharacterTopicQuery.Data.Character {
        // topic has no missingField check, so an absent key and an explicit JSON null both give a
        // null topic.
        var topic: CharacterTopicQuery.Data.Character.Topic? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() returns null for a JSON null without calling Topic.
            0 -> topic = Topic.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return CharacterTopicQuery.Data.Character(
          topic = topic
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CharacterTopicQuery.Data.Character,
      ) {
        writer.name(RESPONSE_NAMES[0])
        // A null topic is written as JSON null. Otherwise obj() writes braces around Topic's id.
        Topic.obj().nullable().toJson(writer, customScalarAdapters, value.topic)
      }

      private object Topic: Adapter<CharacterTopicQuery.Data.Character.Topic> {
        public val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CharacterTopicQuery.Data.Character.Topic {
          var id: String? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // NullableStringAdapter accepts a JSON null, and an absent id key also leaves id
              // null.
              0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return CharacterTopicQuery.Data.Character.Topic(
            id = id
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: CharacterTopicQuery.Data.Character.Topic,
        ) {
          writer.name(RESPONSE_NAMES[0])
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
      }
    }
  }
}
