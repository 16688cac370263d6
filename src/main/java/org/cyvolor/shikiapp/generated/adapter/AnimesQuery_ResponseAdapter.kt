/*
 * Turns the JSON of an AnimesQuery response into its typed Data tree and back. Data reads the
 * top-level "animes" array and hands each element to Anime, which hands the nested "airedOn" and
 * "poster" objects to AiredOn and Poster. In each adapter, the positions in RESPONSE_NAMES match
 * the branches of the read loop and the order in which toJson writes keys, so the list and the
 * branches must change together. The objects hold no mutable state between calls.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.AnimesQuery
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.adapter.*

public object AnimesQuery_ResponseAdapter {
  // Root adapter and, unlike the three below, public. Its fromJson reads names without opening an
  // object, so the caller must already have begun the response's data object.
  public object Data: Adapter<AnimesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("animes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimesQuery.Data {
      var animes: List<AnimesQuery.Data.Anime>? = null
      // Apollo's selectName skips keys absent from RESPONSE_NAMES and returns -1 once the object
      // has no more keys, which falls into else. A repeated key overwrites the earlier value.
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // list() walks the JSON array and obj() opens and closes each element's braces, so
        // Anime.fromJson only sees that element's keys.
        0 -> animes = Anime.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // An absent "animes" key leaves the local null, and missingField throws; an empty array
      // yields an empty list instead.
      return AnimesQuery.Data(animes = animes ?: missingField(reader, "animes"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimesQuery.Data) {
      writer.name(RESPONSE_NAMES[0]); Anime.obj().list().toJson(writer, customScalarAdapters, value.animes)
    }
  }
  private object Anime: Adapter<AnimesQuery.Data.Anime> {
    /**
     * Positions here are the numbers selectName returns: "kind" gives 3, for example, and is
     * decoded by the enum adapter in branch 3. Reorder this list only together with the branches
     * and toJson's indices.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "score", "status", "airedOn", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimesQuery.Data.Anime {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var kind: AnimeKindEnum? = null
      var score: Double? = null
      var status: AnimeStatusEnum? = null
      var airedOn: AnimesQuery.Data.Anime.AiredOn? = null
      var poster: AnimesQuery.Data.Anime.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> kind = AnimeKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> status = AnimeStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> airedOn = AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Only id and name are required; the other six stay null when their key is absent or JSON
      // null.
      return AnimesQuery.Data.Anime(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        russian = russian,
        kind = kind,
        score = score,
        status = status,
        airedOn = airedOn,
        poster = poster
      )
    }
    /**
     * Writes all eight keys in list order; null fields are written as JSON null by nullable()
     * rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimesQuery.Data.Anime) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); AnimeKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
      writer.name(RESPONSE_NAMES[4]); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[5]); AnimeStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[6]); AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
      writer.name(RESPONSE_NAMES[7]); Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
  private object AiredOn: Adapter<AnimesQuery.Data.Anime.AiredOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimesQuery.Data.Anime.AiredOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Neither the key nor its value is required: an empty airedOn object yields AiredOn(date =
      // null).
      return AnimesQuery.Data.Anime.AiredOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimesQuery.Data.Anime.AiredOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  private object Poster: Adapter<AnimesQuery.Data.Anime.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimesQuery.Data.Anime.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Unlike AiredOn, a poster object without mainUrl throws here. A poster that is JSON null is
      // turned into null by nullable() in Anime before it reaches this adapter.
      return AnimesQuery.Data.Anime.Poster(mainUrl = mainUrl ?: missingField(reader, "mainUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimesQuery.Data.Anime.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
}
