package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.AnimeExtraQuery
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.adapter.*

public object AnimeExtraQuery_ResponseAdapter {
  public object Data: Adapter<AnimeExtraQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("animes")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data {
      var animes: List<AnimeExtraQuery.Data.Anime>? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> animes = Anime.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data(animes = animes ?: missingField(reader, "animes"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data) {
      writer.name(RESPONSE_NAMES[0]); Anime.obj().list().toJson(writer, customScalarAdapters, value.animes)
    }
  }
  private object Anime: Adapter<AnimeExtraQuery.Data.Anime> {
    public val RESPONSE_NAMES: List<String> = listOf("characterRoles", "personRoles", "related", "scoresStats", "statusesStats")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime {
      var characterRoles: List<AnimeExtraQuery.Data.Anime.CharacterRole>? = null
      var personRoles: List<AnimeExtraQuery.Data.Anime.PersonRole>? = null
      var related: List<AnimeExtraQuery.Data.Anime.Related>? = null
      var scoresStats: List<AnimeExtraQuery.Data.Anime.ScoresStat>? = null
      var statusesStats: List<AnimeExtraQuery.Data.Anime.StatusesStat>? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> characterRoles = CharacterRole.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> personRoles = PersonRole.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> related = Related.obj().list().nullable().fromJson(reader, customScalarAdapters)
        3 -> scoresStats = ScoresStat.obj().list().nullable().fromJson(reader, customScalarAdapters)
        4 -> statusesStats = StatusesStat.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime(
        characterRoles = characterRoles,
        personRoles = personRoles,
        related = related,
        scoresStats = scoresStats,
        statusesStats = statusesStats
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime) {
      writer.name(RESPONSE_NAMES[0]); CharacterRole.obj().list().nullable().toJson(writer, customScalarAdapters, value.characterRoles)
      writer.name(RESPONSE_NAMES[1]); PersonRole.obj().list().nullable().toJson(writer, customScalarAdapters, value.personRoles)
      writer.name(RESPONSE_NAMES[2]); Related.obj().list().nullable().toJson(writer, customScalarAdapters, value.related)
      writer.name(RESPONSE_NAMES[3]); ScoresStat.obj().list().nullable().toJson(writer, customScalarAdapters, value.scoresStats)
      writer.name(RESPONSE_NAMES[4]); StatusesStat.obj().list().nullable().toJson(writer, customScalarAdapters, value.statusesStats)
    }
  }
  private object CharacterRole: Adapter<AnimeExtraQuery.Data.Anime.CharacterRole> {
    public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "character")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.CharacterRole {
      var rolesRu: List<String>? = null
      var character: AnimeExtraQuery.Data.Anime.CharacterRole.Character? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
        1 -> character = CharacterRole_Character.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.CharacterRole(
        rolesRu = rolesRu ?: missingField(reader, "rolesRu"),
        character = character ?: missingField(reader, "character")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.CharacterRole) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
      writer.name(RESPONSE_NAMES[1]); CharacterRole_Character.obj().toJson(writer, customScalarAdapters, value.character)
    }
  }
  private object CharacterRole_Character: Adapter<AnimeExtraQuery.Data.Anime.CharacterRole.Character> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.CharacterRole.Character {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> poster = CharacterRole_Character_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.CharacterRole.Character(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        russian = russian,
        poster = poster
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.CharacterRole.Character) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); CharacterRole_Character_Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
  private object CharacterRole_Character_Poster: Adapter<AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster(
        mainUrl = mainUrl ?: missingField(reader, "mainUrl")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  private object PersonRole: Adapter<AnimeExtraQuery.Data.Anime.PersonRole> {
    public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "person")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.PersonRole {
      var rolesRu: List<String>? = null
      var person: AnimeExtraQuery.Data.Anime.PersonRole.Person? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
        1 -> person = PersonRole_Person.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.PersonRole(
        rolesRu = rolesRu ?: missingField(reader, "rolesRu"),
        person = person ?: missingField(reader, "person")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.PersonRole) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
      writer.name(RESPONSE_NAMES[1]); PersonRole_Person.obj().toJson(writer, customScalarAdapters, value.person)
    }
  }
  private object PersonRole_Person: Adapter<AnimeExtraQuery.Data.Anime.PersonRole.Person> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.PersonRole.Person {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> poster = PersonRole_Person_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.PersonRole.Person(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        russian = russian,
        poster = poster
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.PersonRole.Person) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); PersonRole_Person_Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
  private object PersonRole_Person_Poster: Adapter<AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster(mainUrl = mainUrl ?: missingField(reader, "mainUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  private object Related: Adapter<AnimeExtraQuery.Data.Anime.Related> {
    public val RESPONSE_NAMES: List<String> = listOf("relationText", "anime", "manga")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related {
      var relationText: String? = null
      var anime: AnimeExtraQuery.Data.Anime.Related.Anime? = null
      var manga: AnimeExtraQuery.Data.Anime.Related.Manga? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> relationText = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> anime = Related_Anime.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> manga = Related_Manga.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.Related(
        relationText = relationText ?: missingField(reader, "relationText"),
        anime = anime,
        manga = manga
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.Related) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.relationText)
      writer.name(RESPONSE_NAMES[1]); Related_Anime.obj().nullable().toJson(writer, customScalarAdapters, value.anime)
      writer.name(RESPONSE_NAMES[2]); Related_Manga.obj().nullable().toJson(writer, customScalarAdapters, value.manga)
    }
  }
  private object Related_Anime: Adapter<AnimeExtraQuery.Data.Anime.Related.Anime> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "score", "status", "airedOn", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Anime {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var kind: AnimeKindEnum? = null
      var score: Double? = null
      var status: AnimeStatusEnum? = null
      var airedOn: AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn? = null
      var poster: AnimeExtraQuery.Data.Anime.Related.Anime.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> kind = AnimeKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> status = AnimeStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> airedOn = Related_Anime_AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> poster = Related_Anime_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.Related.Anime(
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
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.Related.Anime) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); AnimeKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
      writer.name(RESPONSE_NAMES[4]); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[5]); AnimeStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[6]); Related_Anime_AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
      writer.name(RESPONSE_NAMES[7]); Related_Anime_Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
  private object Related_Anime_AiredOn: Adapter<AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  private object Related_Anime_Poster: Adapter<AnimeExtraQuery.Data.Anime.Related.Anime.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Anime.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.Related.Anime.Poster(mainUrl = mainUrl ?: missingField(reader, "mainUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.Related.Anime.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  private object Related_Manga: Adapter<AnimeExtraQuery.Data.Anime.Related.Manga> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "score", "status", "airedOn", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Manga {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var kind: MangaKindEnum? = null
      var score: Double? = null
      var status: MangaStatusEnum? = null
      var airedOn: AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn? = null
      var poster: AnimeExtraQuery.Data.Anime.Related.Manga.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> kind = MangaKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> status = MangaStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> airedOn = Related_Manga_AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> poster = Related_Manga_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.Related.Manga(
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
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.Related.Manga) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); MangaKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
      writer.name(RESPONSE_NAMES[4]); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[5]); MangaStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[6]); Related_Manga_AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
      writer.name(RESPONSE_NAMES[7]); Related_Manga_Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
  private object Related_Manga_AiredOn: Adapter<AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  private object Related_Manga_Poster: Adapter<AnimeExtraQuery.Data.Anime.Related.Manga.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Manga.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.Related.Manga.Poster(mainUrl = mainUrl ?: missingField(reader, "mainUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.Related.Manga.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  private object ScoresStat: Adapter<AnimeExtraQuery.Data.Anime.ScoresStat> {
    public val RESPONSE_NAMES: List<String> = listOf("score", "count")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.ScoresStat {
      var score: Int? = null
      var count: Int? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.ScoresStat(
        score = score ?: missingField(reader, "score"),
        count = count ?: missingField(reader, "count")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.ScoresStat) {
      writer.name(RESPONSE_NAMES[0]); IntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[1]); IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
  private object StatusesStat: Adapter<AnimeExtraQuery.Data.Anime.StatusesStat> {
    public val RESPONSE_NAMES: List<String> = listOf("status", "count")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.StatusesStat {
      var status: UserRateStatusEnum? = null
      var count: Int? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> status = UserRateStatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
        1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return AnimeExtraQuery.Data.Anime.StatusesStat(
        status = status ?: missingField(reader, "status"),
        count = count ?: missingField(reader, "count")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnimeExtraQuery.Data.Anime.StatusesStat) {
      writer.name(RESPONSE_NAMES[0]); UserRateStatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[1]); IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
