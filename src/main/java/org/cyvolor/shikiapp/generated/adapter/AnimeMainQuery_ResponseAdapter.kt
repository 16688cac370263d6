/*
 * Turns the JSON of the anime main query into AnimeMainQuery.Data and back. Data reads the animes
 * array and passes each element to the Anime adapter. Anime hands its nested objects to one small
 * adapter per type: dates, poster, genres, studios, links, videos, screenshots and the user rate.
 * Every fromJson follows one pattern: start each field as null, loop over the names the reader
 * selects, then build the object, failing through missingField for absent non-null fields. The
 * obj() wrapper opens and closes each JSON object, so these adapters only read and write the
 * fields inside it.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.AnimeMainQuery
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.adapter.*

public object AnimeMainQuery_ResponseAdapter {
  // Root adapter that AnimeMainQuery.adapter() wraps with obj(); the per-type adapters below are
  // private to this object.
  public object Data: Adapter<AnimeMainQuery.Data> {
    /**
     * Index 0 here is the 0 branch below and RESPONSE_NAMES[0] in toJson, so the list order and
     * the branch numbers must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("animes")
    /**
     * Reads the fields of the object under the root data field; obj() has already consumed its
     * opening brace.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data {
      // Stays null until the animes key is read, which lets the check after the loop detect its
      // absence.
      var animes: List<AnimeMainQuery.Data.Anime>? = null
      // selectName returns the index of the next name found in RESPONSE_NAMES and skips names not
      // in the list. It returns -1 once the object has no more fields, which reaches else and ends
      // the loop.
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // list() reads the array and obj() opens and closes each element; because list() is not
        // wrapped in nullable(), a JSON null here fails.
        0 -> animes = Anime.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // E.g. {} fails naming "animes", while {"animes": []} gives Data with an empty list.
      return AnimeMainQuery.Data(animes = animes ?: missingField(reader, "animes"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data) {
      // Writes only the key and the value; the braces come from the obj() wrapper around this
      // adapter.
      writer.name(RESPONSE_NAMES[0]); Anime.obj().list().toJson(writer, customScalarAdapters, value.animes)
    }
  }
  // Parses one element of animes. Non-null fields are checked after the loop, while nullable ones
  // treat an absent key and a JSON null alike.
  private object Anime: Adapter<AnimeMainQuery.Data.Anime> {
    /**
     * There are 23 names, at indexes 0 to 22, one per Anime property and in the same order as its
     * constructor.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "status", "score", "episodes", "episodesAired", "airedOn", "releasedOn", "descriptionHtml", "franchise", "url", "poster", "genres", "studios", "licensors", "fansubbers", "fandubbers", "externalLinks", "videos", "screenshots", "userRate")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime {
      // Every local starts as null so the code after the loop can tell which required fields never
      // arrived.
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var kind: AnimeKindEnum? = null
      var status: AnimeStatusEnum? = null
      var score: Double? = null
      var episodes: Int? = null
      var episodesAired: Int? = null
      var airedOn: AnimeMainQuery.Data.Anime.AiredOn? = null
      var releasedOn: AnimeMainQuery.Data.Anime.ReleasedOn? = null
      var descriptionHtml: String? = null
      var franchise: String? = null
      var url: String? = null
      var poster: AnimeMainQuery.Data.Anime.Poster? = null
      var genres: List<AnimeMainQuery.Data.Anime.Genre>? = null
      var studios: List<AnimeMainQuery.Data.Anime.Studio>? = null
      var licensors: List<String>? = null
      var fansubbers: List<String>? = null
      var fandubbers: List<String>? = null
      var externalLinks: List<AnimeMainQuery.Data.Anime.ExternalLink>? = null
      var videos: List<AnimeMainQuery.Data.Anime.Video>? = null
      var screenshots: List<AnimeMainQuery.Data.Anime.Screenshot>? = null
      var userRate: AnimeMainQuery.Data.Anime.UserRate? = null
      // Keys may come in any order; a key seen twice overwrites the earlier value, so the last one
      // wins.
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter does not accept a JSON null, so id, name and url fail here on null and at
        // missingField when absent.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // NullableStringAdapter lets null through, so russian, descriptionHtml and franchise may
        // be null or absent.
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The enum adapters turn the server's string into AnimeKindEnum or AnimeStatusEnum;
        // nullable() lets a JSON null through.
        3 -> kind = AnimeKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> status = AnimeStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        5 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // Both counts use the non-null IntAdapter, so a null count fails while reading rather than
        // at missingField.
        6 -> episodes = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> episodesAired = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj().nullable() accepts either null or an object: null gives airedOn = null, and
        // {"date": null} gives AiredOn(date = null).
        8 -> airedOn = AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
        9 -> releasedOn = ReleasedOn.obj().nullable().fromJson(reader, customScalarAdapters)
        10 -> descriptionHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        11 -> franchise = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        12 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        13 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        // Only the list is nullable here: genres may be null as a whole, but each element must be
        // a genre object.
        14 -> genres = Genre.obj().list().nullable().fromJson(reader, customScalarAdapters)
        // studios, fansubbers, fandubbers, videos and screenshots are required lists; an empty
        // array parses, but a null or absent one fails.
        15 -> studios = Studio.obj().list().fromJson(reader, customScalarAdapters)
        // licensors may be null, but any list given must hold only strings.
        16 -> licensors = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        17 -> fansubbers = StringAdapter.list().fromJson(reader, customScalarAdapters)
        18 -> fandubbers = StringAdapter.list().fromJson(reader, customScalarAdapters)
        19 -> externalLinks = ExternalLink.obj().list().nullable().fromJson(reader, customScalarAdapters)
        20 -> videos = Video.obj().list().fromJson(reader, customScalarAdapters)
        21 -> screenshots = Screenshot.obj().list().fromJson(reader, customScalarAdapters)
        // An absent userRate and a JSON null both leave it null.
        22 -> userRate = UserRate.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Required fields go through missingField, which fails with the field's name, e.g. a
      // response without url fails naming "url"; nullable fields pass through as read.
      return AnimeMainQuery.Data.Anime(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        russian = russian,
        kind = kind,
        status = status,
        score = score,
        episodes = episodes ?: missingField(reader, "episodes"),
        episodesAired = episodesAired ?: missingField(reader, "episodesAired"),
        airedOn = airedOn,
        releasedOn = releasedOn,
        descriptionHtml = descriptionHtml,
        franchise = franchise,
        url = url ?: missingField(reader, "url"),
        poster = poster,
        genres = genres,
        studios = studios ?: missingField(reader, "studios"),
        licensors = licensors,
        fansubbers = fansubbers ?: missingField(reader, "fansubbers"),
        fandubbers = fandubbers ?: missingField(reader, "fandubbers"),
        externalLinks = externalLinks,
        videos = videos ?: missingField(reader, "videos"),
        screenshots = screenshots ?: missingField(reader, "screenshots"),
        userRate = userRate
      )
    }
    /**
     * Writes every property under its name in list order, nulls included, so a field absent from
     * the parsed JSON comes back as an explicit null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); AnimeKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
      writer.name(RESPONSE_NAMES[4]); AnimeStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[5]); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[6]); IntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name(RESPONSE_NAMES[7]); IntAdapter.toJson(writer, customScalarAdapters, value.episodesAired)
      // Nested values use the same adapter chains as fromJson, so reading back what is written
      // gives equal objects.
      writer.name(RESPONSE_NAMES[8]); AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
      writer.name(RESPONSE_NAMES[9]); ReleasedOn.obj().nullable().toJson(writer, customScalarAdapters, value.releasedOn)
      writer.name(RESPONSE_NAMES[10]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionHtml)
      writer.name(RESPONSE_NAMES[11]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.franchise)
      writer.name(RESPONSE_NAMES[12]); StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name(RESPONSE_NAMES[13]); Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
      writer.name(RESPONSE_NAMES[14]); Genre.obj().list().nullable().toJson(writer, customScalarAdapters, value.genres)
      writer.name(RESPONSE_NAMES[15]); Studio.obj().list().toJson(writer, customScalarAdapters, value.studios)
      writer.name(RESPONSE_NAMES[16]); StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.licensors)
      writer.name(RESPONSE_NAMES[17]); StringAdapter.list().toJson(writer, customScalarAdapters, value.fansubbers)
      writer.name(RESPONSE_NAMES[18]); StringAdapter.list().toJson(writer, customScalarAdapters, value.fandubbers)
      writer.name(RESPONSE_NAMES[19]); ExternalLink.obj().list().nullable().toJson(writer, customScalarAdapters, value.externalLinks)
      writer.name(RESPONSE_NAMES[20]); Video.obj().list().toJson(writer, customScalarAdapters, value.videos)
      writer.name(RESPONSE_NAMES[21]); Screenshot.obj().list().toJson(writer, customScalarAdapters, value.screenshots)
      writer.name(RESPONSE_NAMES[22]); UserRate.obj().nullable().toJson(writer, customScalarAdapters, value.userRate)
    }
  }
  // Reads the start date object. It has no required field, so even {} parses to AiredOn(date =
  // null).
  private object AiredOn: Adapter<AnimeMainQuery.Data.Anime.AiredOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.AiredOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // date was read with the nullable adapter, so the result is built without any missingField
      // check.
      return AnimeMainQuery.Data.Anime.AiredOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.AiredOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  // Same shape and empty-object behaviour as AiredOn, for the release date.
  private object ReleasedOn: Adapter<AnimeMainQuery.Data.Anime.ReleasedOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.ReleasedOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeMainQuery.Data.Anime.ReleasedOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.ReleasedOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  // originalUrl is required, so a poster object without it fails the whole parse even though
  // poster itself may be null.
  private object Poster: Adapter<AnimeMainQuery.Data.Anime.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.Poster {
      var originalUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Without originalUrl this throws through missingField rather than returning a poster with
      // no url.
      return AnimeMainQuery.Data.Anime.Poster(originalUrl = originalUrl ?: missingField(reader, "originalUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }
  // Each genre keeps only its Russian name, which is required.
  private object Genre: Adapter<AnimeMainQuery.Data.Anime.Genre> {
    public val RESPONSE_NAMES: List<String> = listOf("russian")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.Genre {
      var russian: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> russian = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeMainQuery.Data.Anime.Genre(russian = russian ?: missingField(reader, "russian"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.Genre) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.russian)
    }
  }
  // A studio needs both id and name; if either is missing, the parse fails with that field's name.
  private object Studio: Adapter<AnimeMainQuery.Data.Anime.Studio> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.Studio {
      var id: String? = null
      var name: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeMainQuery.Data.Anime.Studio(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.Studio) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
  private object ExternalLink: Adapter<AnimeMainQuery.Data.Anime.ExternalLink> {
    public val RESPONSE_NAMES: List<String> = listOf("kind", "url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.ExternalLink {
      var kind: ExternalLinkKindEnum? = null
      var url: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // kind uses the enum adapter without nullable(), so unlike the anime's own kind it must be
        // present and non-null.
        0 -> kind = ExternalLinkKindEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeMainQuery.Data.Anime.ExternalLink(
        kind = kind ?: missingField(reader, "kind"),
        url = url ?: missingField(reader, "url")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.ExternalLink) {
      writer.name(RESPONSE_NAMES[0]); ExternalLinkKindEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
  // A video's name may be null, while url and imageUrl are required.
  private object Video: Adapter<AnimeMainQuery.Data.Anime.Video> {
    public val RESPONSE_NAMES: List<String> = listOf("name", "url", "imageUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.Video {
      var name: String? = null
      var url: String? = null
      var imageUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // name is read with NullableStringAdapter; it is the only nullable field of a video.
        0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeMainQuery.Data.Anime.Video(
        name = name,
        url = url ?: missingField(reader, "url"),
        imageUrl = imageUrl ?: missingField(reader, "imageUrl")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.Video) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name(RESPONSE_NAMES[2]); StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }
  // Keeps only the original-size url, which is required as in Poster.
  private object Screenshot: Adapter<AnimeMainQuery.Data.Anime.Screenshot> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.Screenshot {
      var originalUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeMainQuery.Data.Anime.Screenshot(originalUrl = originalUrl ?: missingField(reader, "originalUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.Screenshot) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }
  // Reads the rate object; five of its six fields are required, and only text may be null.
  private object UserRate: Adapter<AnimeMainQuery.Data.Anime.UserRate> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "status", "score", "episodes", "rewatches", "text")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeMainQuery.Data.Anime.UserRate {
      var id: String? = null
      var status: UserRateStatusEnum? = null
      var score: Int? = null
      var episodes: Int? = null
      var rewatches: Int? = null
      var text: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // status uses the enum adapter without nullable(), unlike the anime status, so a rate
        // always has one.
        1 -> status = UserRateStatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
        2 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> episodes = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> rewatches = IntAdapter.fromJson(reader, customScalarAdapters)
        // text is the one nullable field and stays null when the key is absent.
        5 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // E.g. a rate lacking score fails naming "score", while one lacking text parses with text =
      // null.
      return AnimeMainQuery.Data.Anime.UserRate(
        id = id ?: missingField(reader, "id"),
        status = status ?: missingField(reader, "status"),
        score = score ?: missingField(reader, "score"),
        episodes = episodes ?: missingField(reader, "episodes"),
        rewatches = rewatches ?: missingField(reader, "rewatches"),
        text = text
      )
    }
    /**
     * text is written even when null, so the written object always has all six keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeMainQuery.Data.Anime.UserRate) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); UserRateStatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[2]); IntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[3]); IntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name(RESPONSE_NAMES[4]); IntAdapter.toJson(writer, customScalarAdapters, value.rewatches)
      writer.name(RESPONSE_NAMES[5]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }
}
