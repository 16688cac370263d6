/*
 * Turns the JSON of MangaTopicQuery into a list of mangas, each with an optional topic carrying an
 * optional id, and writes that tree back. Data.fromJson passes each array element to Manga, which
 * passes its topic object to Topic, and toJson walks the same chain downward. Only the mangas list
 * is required; every deeper level accepts null or absence.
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
import org.cyvolor.shikiapp.generated.MangaTopicQuery

/**
 * Reads and writes the response of MangaTopicQuery; every nested object has its own adapter keyed
 * by the field names it selects.
 */
public object MangaTopicQuery_ResponseAdapter {
  public object Data: Adapter<MangaTopicQuery.Data> {
    /**
     * The index of each name here is the number matched in the when below, so 0 means mangas;
     * adding a field means appending a name and a matching branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("mangas")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaTopicQuery.Data {
      var mangas: List<MangaTopicQuery.Data.Manga>? = null
      // Each pass reads one field name, and any result other than 0 reaches the else branch and
      // ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of each element and list() the array brackets around them.
          0 -> mangas = Manga.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The list of mangas is required, so a response without it fails here instead of building
      // Data with a null.
      if (mangas == null) missingField(reader, "mangas")
      return MangaTopicQuery.Data(
        mangas = mangas
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MangaTopicQuery.Data,
    ) {
      writer.name(RESPONSE_NAMES[0])
      Manga.obj().list().toJson(writer, customScalarAdapters, value.mangas)
    }

    private object Manga: Adapter<MangaTopicQuery.Data.Manga> {
      public val RESPONSE_NAMES: List<String> = listOf("topic")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          MangaTopicQuery.Data.Manga {
        var topic: MangaTopicQuery.Data.Manga.Topic? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> topic = Topic.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // topic is nullable, so unlike mangas in Data, a missing or null topic gives a Manga with
        // topic null rather than an error.
        return MangaTopicQuery.Data.Manga(
          topic = topic
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MangaTopicQuery.Data.Manga,
      ) {
        writer.name(RESPONSE_NAMES[0])
        // nullable() writes a JSON null when value.topic is null instead of calling Topic.toJson.
        Topic.obj().nullable().toJson(writer, customScalarAdapters, value.topic)
      }

      private object Topic: Adapter<MangaTopicQuery.Data.Manga.Topic> {
        public val RESPONSE_NAMES: List<String> = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MangaTopicQuery.Data.Manga.Topic {
          var id: String? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // NullableStringAdapter accepts a JSON null, so an absent or null id leaves id null,
              // and no missingField check follows.
              0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return MangaTopicQuery.Data.Manga.Topic(
            id = id
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MangaTopicQuery.Data.Manga.Topic,
        ) {
          writer.name(RESPONSE_NAMES[0])
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
      }
    }
  }
}
