/*
 * Converts the JSON response of MangaMainQuery into nested data classes and back, with one adapter
 * object for each level of JSON object. Data reads the top-level "mangas" array and passes each
 * element to Manga. Manga hands its nested objects and lists to AiredOn, ReleasedOn, Poster,
 * Genre, Publisher, ExternalLink and UserRate through the obj(), list() and nullable() wrappers.
 * Every fromJson works the same way: it collects each field into a nullable local while selectName
 * reports keys from RESPONSE_NAMES, then builds the result and throws through missingField for any
 * required field that never arrived. Every toJson writes the fields back in RESPONSE_NAMES order,
 * so each list's order must stay in step with the branch numbers in both directions.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.MangaMainQuery
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.adapter.*

public object MangaMainQuery_ResponseAdapter {
  // Entry adapter for the response's data object. fromJson only calls selectName and never opens
  // an object, so the reader must already be positioned inside that object. In the same way,
  // toJson writes only the name and value pair and leaves the enclosing braces to the caller.
  public object Data: Adapter<MangaMainQuery.Data> {
    /**
     * Index i of this list is the number selectName returns for that key and the branch number in
     * fromJson. toJson reuses RESPONSE_NAMES[i], so both directions share one spelling of each
     * key.
     */
    public val RESPONSE_NAMES: List<String> = listOf("mangas")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data {
      var mangas: List<MangaMainQuery.Data.Manga>? = null
      // Keys may arrive in any order, because selectName maps each listed key to its index, and
      // any other result ends the loop. If a key is sent twice, the later value overwrites the
      // earlier one.
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // Manga.obj() opens and closes the braces of each array element around Manga.fromJson, and
        // list() walks the JSON array, so an empty array yields an empty list, not null.
        0 -> mangas = Manga.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // mangas is required: if the key never appeared, missingField throws instead of returning,
      // so a Data is never built with a null list.
      return MangaMainQuery.Data(mangas = mangas ?: missingField(reader, "mangas"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data) {
      writer.name(RESPONSE_NAMES[0]); Manga.obj().list().toJson(writer, customScalarAdapters, value.mangas)
    }
  }
  // Reads one element of the mangas array. Six fields are required and checked with missingField
  // after the loop: id, name, volumes, chapters, url and publishers. The others stay null when
  // absent. For example,
  // {"id":"7","name":"A","volumes":0,"chapters":0,"url":"/m/7","publishers":[]} produces a Manga
  // with every other field null, while dropping "url" makes the read throw.
  private object Manga: Adapter<MangaMainQuery.Data.Manga> {
    /**
     * Twenty names, indexed 0 to 19, which the when branches and the RESPONSE_NAMES[i] calls both
     * rely on. Inserting a key in the middle means renumbering every later branch in both methods.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "licenseNameRu", "kind", "status", "score", "volumes", "chapters", "airedOn", "releasedOn", "descriptionHtml", "franchise", "url", "poster", "genres", "publishers", "licensors", "externalLinks", "userRate")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data.Manga {
      // Each local starts as null, so after the loop a null means the key was never seen or, for a
      // nullable adapter, was sent as JSON null.
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var licenseNameRu: String? = null
      var kind: MangaKindEnum? = null
      var status: MangaStatusEnum? = null
      var score: Double? = null
      var volumes: Int? = null
      var chapters: Int? = null
      var airedOn: MangaMainQuery.Data.Manga.AiredOn? = null
      var releasedOn: MangaMainQuery.Data.Manga.ReleasedOn? = null
      var descriptionHtml: String? = null
      var franchise: String? = null
      var url: String? = null
      var poster: MangaMainQuery.Data.Manga.Poster? = null
      var genres: List<MangaMainQuery.Data.Manga.Genre>? = null
      var publishers: List<MangaMainQuery.Data.Manga.Publisher>? = null
      var licensors: List<String>? = null
      var externalLinks: List<MangaMainQuery.Data.Manga.ExternalLink>? = null
      var userRate: MangaMainQuery.Data.Manga.UserRate? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // Nullable adapters accept a JSON null and leave the local null. The non-nullable ones,
        // such as StringAdapter for id and name, are paired with a missingField check when the
        // result is built.
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> licenseNameRu = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The enum adapter is wrapped in nullable(), so a JSON null for kind yields null instead
        // of reaching the enum conversion. status on the next line is handled the same way.
        4 -> kind = MangaKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> status = MangaStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // volumes and chapters use the non-null IntAdapter, so 0 is a valid value and only an
        // absent key triggers missingField.
        7 -> volumes = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> chapters = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> airedOn = AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
        10 -> releasedOn = ReleasedOn.obj().nullable().fromJson(reader, customScalarAdapters)
        11 -> descriptionHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> franchise = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        13 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        14 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        // The whole genres list may be null because nullable() is the outermost wrapper, but each
        // element is read as an object by Genre. publishers on the next line has no nullable(), so
        // it is a required list, although it may be empty.
        15 -> genres = Genre.obj().list().nullable().fromJson(reader, customScalarAdapters)
        16 -> publishers = Publisher.obj().list().fromJson(reader, customScalarAdapters)
        // licensors is a nullable list whose elements are read with the non-nullable
        // StringAdapter. A JSON null for the whole key gives null.
        17 -> licensors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        18 -> externalLinks = ExternalLink.obj().list().nullable().fromJson(reader, customScalarAdapters)
        19 -> userRate = UserRate.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Nullable fields pass straight through, and the six required ones go through the elvis
      // operator. Arguments are evaluated left to right, so the first absent key in this order is
      // the one missingField reports.
      return MangaMainQuery.Data.Manga(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        russian = russian,
        licenseNameRu = licenseNameRu,
        kind = kind,
        status = status,
        score = score,
        volumes = volumes ?: missingField(reader, "volumes"),
        chapters = chapters ?: missingField(reader, "chapters"),
        airedOn = airedOn,
        releasedOn = releasedOn,
        descriptionHtml = descriptionHtml,
        franchise = franchise,
        url = url ?: missingField(reader, "url"),
        poster = poster,
        genres = genres,
        publishers = publishers ?: missingField(reader, "publishers"),
        licensors = licensors,
        externalLinks = externalLinks,
        userRate = userRate
      )
    }
    /**
     * Writes every field in RESPONSE_NAMES order with the same adapter chain fromJson uses.
     * Nullable fields are written as an explicit JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data.Manga) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.licenseNameRu)
      writer.name(RESPONSE_NAMES[4]); MangaKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
      writer.name(RESPONSE_NAMES[5]); MangaStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[6]); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[7]); IntAdapter.toJson(writer, customScalarAdapters, value.volumes)
      writer.name(RESPONSE_NAMES[8]); IntAdapter.toJson(writer, customScalarAdapters, value.chapters)
      writer.name(RESPONSE_NAMES[9]); AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
      writer.name(RESPONSE_NAMES[10]); ReleasedOn.obj().nullable().toJson(writer, customScalarAdapters, value.releasedOn)
      writer.name(RESPONSE_NAMES[11]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionHtml)
      writer.name(RESPONSE_NAMES[12]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.franchise)
      writer.name(RESPONSE_NAMES[13]); StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name(RESPONSE_NAMES[14]); Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
      writer.name(RESPONSE_NAMES[15]); Genre.obj().list().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name(RESPONSE_NAMES[16]); Publisher.obj().list().toJson(writer, customScalarAdapters, value.publishers)
      writer.name(RESPONSE_NAMES[17]); StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.licensors)
      writer.name(RESPONSE_NAMES[18]); ExternalLink.obj().list().nullable().toJson(writer, customScalarAdapters, value.externalLinks)
      writer.name(RESPONSE_NAMES[19]); UserRate.obj().nullable().toJson(writer, customScalarAdapters, value.userRate)
    }
  }
  // Wraps the single date field of airedOn, and Manga may also receive null for the whole object.
  // Nothing here calls missingField, so an object without a date key still yields an AiredOn with
  // a null date.
  private object AiredOn: Adapter<MangaMainQuery.Data.Manga.AiredOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data.Manga.AiredOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaMainQuery.Data.Manga.AiredOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data.Manga.AiredOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  // Reads the same single nullable date as AiredOn but produces the separate ReleasedOn class that
  // Manga expects for its releasedOn field.
  private object ReleasedOn: Adapter<MangaMainQuery.Data.Manga.ReleasedOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data.Manga.ReleasedOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaMainQuery.Data.Manga.ReleasedOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data.Manga.ReleasedOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  // poster itself may be null on a Manga, but once a poster object is present its originalUrl is
  // required, so an empty {} here makes missingField throw.
  private object Poster: Adapter<MangaMainQuery.Data.Manga.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data.Manga.Poster {
      var originalUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaMainQuery.Data.Manga.Poster(originalUrl = originalUrl ?: missingField(reader, "originalUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data.Manga.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }
  // Each genres element carries only its russian name, which is required. A genre object without
  // it throws, and the exception aborts the read of the whole Manga.
  private object Genre: Adapter<MangaMainQuery.Data.Manga.Genre> {
    public val RESPONSE_NAMES: List<String> = listOf("russian")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data.Manga.Genre {
      var russian: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> russian = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaMainQuery.Data.Manga.Genre(russian = russian ?: missingField(reader, "russian"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data.Manga.Genre) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.russian)
    }
  }
  // Both id and name are required. Because publishers is itself a required list, one publisher
  // entry that lacks name is enough to make the whole Manga unreadable.
  private object Publisher: Adapter<MangaMainQuery.Data.Manga.Publisher> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data.Manga.Publisher {
      var id: String? = null
      var name: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaMainQuery.Data.Manga.Publisher(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data.Manga.Publisher) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
  // kind is read by the enum adapter without nullable(), so a link must carry both a kind and a
  // url. ExternalLinkKindEnum_ResponseAdapter does the conversion between the JSON value and the
  // enum.
  private object ExternalLink: Adapter<MangaMainQuery.Data.Manga.ExternalLink> {
    public val RESPONSE_NAMES: List<String> = listOf("kind", "url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data.Manga.ExternalLink {
      var kind: ExternalLinkKindEnum? = null
      var url: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> kind = ExternalLinkKindEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaMainQuery.Data.Manga.ExternalLink(
        kind = kind ?: missingField(reader, "kind"),
        url = url ?: missingField(reader, "url")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data.Manga.ExternalLink) {
      writer.name(RESPONSE_NAMES[0]); ExternalLinkKindEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
  // userRate may be null on a Manga, but when it is present, seven of its eight fields are
  // required and only text may be missing or null. The counters, such as chapters and rewatches,
  // are plain Int values, so 0 passes while an absent key throws.
  private object UserRate: Adapter<MangaMainQuery.Data.Manga.UserRate> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "status", "score", "chapters", "volumes", "episodes", "rewatches", "text")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaMainQuery.Data.Manga.UserRate {
      var id: String? = null
      var status: UserRateStatusEnum? = null
      var score: Int? = null
      var chapters: Int? = null
      var volumes: Int? = null
      var episodes: Int? = null
      var rewatches: Int? = null
      var text: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> status = UserRateStatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
        2 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> chapters = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> volumes = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> episodes = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> rewatches = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // The first absent required field in argument order, starting with id, is the one
      // missingField names in its exception.
      return MangaMainQuery.Data.Manga.UserRate(
        id = id ?: missingField(reader, "id"),
        status = status ?: missingField(reader, "status"),
        score = score ?: missingField(reader, "score"),
        chapters = chapters ?: missingField(reader, "chapters"),
        volumes = volumes ?: missingField(reader, "volumes"),
        episodes = episodes ?: missingField(reader, "episodes"),
        rewatches = rewatches ?: missingField(reader, "rewatches"),
        text = text
      )
    }
    /**
     * Mirrors fromJson field for field. text is the only value written through a nullable adapter,
     * so it is the only one that can come out as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaMainQuery.Data.Manga.UserRate) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); UserRateStatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[2]); IntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[3]); IntAdapter.toJson(writer, customScalarAdapters, value.chapters)
      writer.name(RESPONSE_NAMES[4]); IntAdapter.toJson(writer, customScalarAdapters, value.volumes)
      writer.name(RESPONSE_NAMES[5]); IntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name(RESPONSE_NAMES[6]); IntAdapter.toJson(writer, customScalarAdapters, value.rewatches)
      writer.name(RESPONSE_NAMES[7]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
