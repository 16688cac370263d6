/*
 * Converts the JSON response of AnimeTopicQuery to and from its model, nested as Data, then a list
 * of Anime, then an optional Topic, then an optional id. Each adapter reads the keys of one object
 * with selectName and keeps the last value seen for a key. Inner objects go through obj(), list()
 * and nullable(), which handle the braces, the brackets and JSON null. Only the top-level animes
 * key is required. toJson writes each name before its value, in the same nesting.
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
import org.cyvolor.shikiapp.generated.AnimeTopicQuery

public object AnimeTopicQuery_ResponseAdapter {
  public object Data: Adapter<AnimeTopicQuery.Data> {
    /**
     * Index 0 of this list is what selectName returns for animes, and toJson writes the same key.
     */
    public val RESPONSE_NAMES: List<String> = listOf("animes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeTopicQuery.Data {
      var animes: List<AnimeTopicQuery.Data.Anime>? = null
      // Any selectName result other than 0 ends the loop. A repeated animes key overwrites the
      // earlier list.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads the JSON array, and obj() opens and closes each element's braces around
          // Anime.fromJson, so that method sees only the keys.
          0 -> animes = Anime.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only an absent animes key leaves the variable null here, and that case goes to
      // missingField instead of building Data.
      if (animes == null) missingField(reader, "animes")
      // For {"animes":[{"topic":{"id":"7"}},{"topic":null}]} this builds two Anime entries: the
      // first has a Topic with id "7", and the second has a null topic.
      return AnimeTopicQuery.Data(
        animes = animes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeTopicQuery.Data,
    ) {
      writer.name(RESPONSE_NAMES[0])
      Anime.obj().list().toJson(writer, customScalarAdapters, value.animes)
    }

    private object Anime: Adapter<AnimeTopicQuery.Data.Anime> {
      public val RESPONSE_NAMES: List<String> = listOf("topic")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          AnimeTopicQuery.Data.Anime {
        // Unlike animes, topic has no missingField check, so an absent key and an explicit null
        // both give a null topic.
        var topic: AnimeTopicQuery.Data.Anime.Topic? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() returns null for a JSON null without calling Topic.
            0 -> topic = Topic.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return AnimeTopicQuery.Data.Anime(
          topic = topic
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: AnimeTopicQuery.Data.Anime,
      ) {
        writer.name(RESPONSE_NAMES[0])
        // A null topic is written as JSON null. Otherwise obj() writes the braces around Topic's
        // single field.
        Topic.obj().nullable().toJson(writer, customScalarAdapters, value.topic)
      }

      private object Topic: Adapter<AnimeTopicQuery.Data.Anime.Topic> {
        public val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            AnimeTopicQuery.Data.Anime.Topic {
          var id: String? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // NullableStringAdapter accepts a JSON null, and a missing id key also leaves id
              // null, because there is no missingField check.
              0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return AnimeTopicQuery.Data.Anime.Topic(
            id = id
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AnimeTopicQuery.Data.Anime.Topic,
        ) {
          writer.name(RESPONSE_NAMES[0])
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
      }
    }
  }
}
