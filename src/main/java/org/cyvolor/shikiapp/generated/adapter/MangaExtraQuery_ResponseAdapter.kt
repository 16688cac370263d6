/*
 * Converts the JSON of a MangaExtraQuery response to its typed Data tree and back. Data reads the
 * "mangas" array, and Manga reads six optional lists, delegating each element to its own adapter,
 * which delegates nested objects further down: Related hands off to Related_Anime and
 * Related_Anime_Poster, for example, and Chronology to Chronology_AiredOn. Every adapter follows
 * one pattern. A RESPONSE_NAMES list's positions match the when branches in fromJson and the
 * indices toJson writes. Local nullable variables are filled as keys arrive, and a final
 * constructor call routes required fields through missingField. The objects carry no mutable state
 * between calls; all state lives in locals and in the reader or writer passed in.
 */
package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.MangaExtraQuery
import org.cyvolor.shikiapp.generated.type.*
import org.cyvolor.shikiapp.generated.type.adapter.*

public object MangaExtraQuery_ResponseAdapter {
  // Root adapter and the only public one in this file. Its fromJson reads names without opening an
  // object itself, so the caller must already have begun the data object.
  public object Data: Adapter<MangaExtraQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("mangas")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data {
      var mangas: List<MangaExtraQuery.Data.Manga>? = null
      // selectName returns the position of the next key found in RESPONSE_NAMES and -1 at the end
      // of the object, which ends the loop; closing the object is left to the caller. A key that
      // appears twice overwrites the earlier value.
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // The array is required at this level. list() reads the JSON array and obj() handles each
        // element's braces, so Manga.fromJson only sees the keys inside one element.
        0 -> mangas = Manga.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // An absent "mangas" key leaves the local null and missingField throws, so a Data without a
      // list is never returned; an empty array gives an empty list instead.
      return MangaExtraQuery.Data(mangas = mangas ?: missingField(reader, "mangas"))
    }
    /**
     * Writes the single key. The caller owns the surrounding object, just as fromJson expects the
     * reader to be inside it already.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data) {
      writer.name(RESPONSE_NAMES[0]); Manga.obj().list().toJson(writer, customScalarAdapters, value.mangas)
    }
  }
  // Holds the extra sections of one manga. None of its six keys is required, so an element given
  // as {} parses to a Manga whose six lists are all null.
  private object Manga: Adapter<MangaExtraQuery.Data.Manga> {
    /**
     * Each index in this list is both the branch number in fromJson and the index used in toJson:
     * "chronology" is 3 and goes to Chronology, for example. Changing one without the others
     * misroutes values.
     */
    public val RESPONSE_NAMES: List<String> = listOf("characterRoles", "personRoles", "related", "chronology", "scoresStats", "statusesStats")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga {
      var characterRoles: List<MangaExtraQuery.Data.Manga.CharacterRole>? = null
      var personRoles: List<MangaExtraQuery.Data.Manga.PersonRole>? = null
      var related: List<MangaExtraQuery.Data.Manga.Related>? = null
      var chronology: List<MangaExtraQuery.Data.Manga.Chronology>? = null
      var scoresStats: List<MangaExtraQuery.Data.Manga.ScoresStat>? = null
      var statusesStats: List<MangaExtraQuery.Data.Manga.StatusesStat>? = null
      // No branch here is required, so a missing key simply leaves its local null, and the loop
      // ends when selectName signals the end of the object.
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() sits outside list(), so "characterRoles": null gives null. The array's
        // elements go through CharacterRole.obj() with no nullable() wrapper, matching the
        // non-null element type of the local.
        0 -> characterRoles = CharacterRole.obj().list().nullable().fromJson(reader, customScalarAdapters)
        1 -> personRoles = PersonRole.obj().list().nullable().fromJson(reader, customScalarAdapters)
        2 -> related = Related.obj().list().nullable().fromJson(reader, customScalarAdapters)
        3 -> chronology = Chronology.obj().list().nullable().fromJson(reader, customScalarAdapters)
        4 -> scoresStats = ScoresStat.obj().list().nullable().fromJson(reader, customScalarAdapters)
        5 -> statusesStats = StatusesStat.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // No missingField call here: every section is passed through as read, and is null when its
      // key was absent or JSON null.
      return MangaExtraQuery.Data.Manga(
        characterRoles = characterRoles,
        personRoles = personRoles,
        related = related,
        chronology = chronology,
        scoresStats = scoresStats,
        statusesStats = statusesStats
      )
    }
    /**
     * Writes all six keys in RESPONSE_NAMES order; a null section is written as JSON null by
     * nullable(), not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga) {
      writer.name(RESPONSE_NAMES[0]); CharacterRole.obj().list().nullable().toJson(writer, customScalarAdapters, value.characterRoles)
      writer.name(RESPONSE_NAMES[1]); PersonRole.obj().list().nullable().toJson(writer, customScalarAdapters, value.personRoles)
      writer.name(RESPONSE_NAMES[2]); Related.obj().list().nullable().toJson(writer, customScalarAdapters, value.related)
      writer.name(RESPONSE_NAMES[3]); Chronology.obj().list().nullable().toJson(writer, customScalarAdapters, value.chronology)
      writer.name(RESPONSE_NAMES[4]); ScoresStat.obj().list().nullable().toJson(writer, customScalarAdapters, value.scoresStats)
      writer.name(RESPONSE_NAMES[5]); StatusesStat.obj().list().nullable().toJson(writer, customScalarAdapters, value.statusesStats)
    }
  }
  // One character credit. Both keys are required, so a role lacking either rolesRu or character
  // fails to parse.
  private object CharacterRole: Adapter<MangaExtraQuery.Data.Manga.CharacterRole> {
    public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "character")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.CharacterRole {
      var rolesRu: List<String>? = null
      var character: MangaExtraQuery.Data.Manga.CharacterRole.Character? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter.list() reads an array of strings. An empty array yields an empty list,
        // which still passes the missingField check below.
        0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
        // Read without nullable(), unlike the poster inside it, which matches the required check
        // on character in the constructor call.
        1 -> character = CharacterRole_Character.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // A missing key throws through missingField with that key's name. For example, {"rolesRu":
      // []} alone passes the rolesRu check and then fails on "character".
      return MangaExtraQuery.Data.Manga.CharacterRole(
        rolesRu = rolesRu ?: missingField(reader, "rolesRu"),
        character = character ?: missingField(reader, "character")
      )
    }
    /**
     * Writes rolesRu and then character; both are non-null in the model, so neither adapter is
     * wrapped in nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.CharacterRole) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
      writer.name(RESPONSE_NAMES[1]); CharacterRole_Character.obj().toJson(writer, customScalarAdapters, value.character)
    }
  }
  // Character summary with required id and name and optional russian and poster. It has the same
  // keys and structure as PersonRole_Person but is bound to a different model type, so each needs
  // its own adapter.
  private object CharacterRole_Character: Adapter<MangaExtraQuery.Data.Manga.CharacterRole.Character> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.CharacterRole.Character {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // A poster key holding JSON null yields null here. A poster object itself must carry
        // mainUrl, which CharacterRole_Character_Poster checks.
        3 -> poster = CharacterRole_Character_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // id and name throw through missingField when absent; russian and poster are passed on as
      // read.
      return MangaExtraQuery.Data.Manga.CharacterRole.Character(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        russian = russian,
        poster = poster
      )
    }
    /**
     * Writes all four keys in order, with a null russian or poster written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.CharacterRole.Character) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); CharacterRole_Character_Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
  // Poster holder whose only key, mainUrl, is required.
  private object CharacterRole_Character_Poster: Adapter<MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // A poster given as {} throws here. A poster given as null never reaches this adapter,
      // because nullable() one level up returns null first.
      return MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster(
        mainUrl = mainUrl ?: missingField(reader, "mainUrl")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  // Staff credit with the same shape as CharacterRole, using the "person" key in place of
  // "character"; both keys are required.
  private object PersonRole: Adapter<MangaExtraQuery.Data.Manga.PersonRole> {
    public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "person")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.PersonRole {
      var rolesRu: List<String>? = null
      var person: MangaExtraQuery.Data.Manga.PersonRole.Person? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
        // Read without nullable(), so a person entry is expected as an object.
        1 -> person = PersonRole_Person.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Kotlin evaluates these arguments in order, so rolesRu is checked before person; when both
      // are absent, the error names "rolesRu".
      return MangaExtraQuery.Data.Manga.PersonRole(
        rolesRu = rolesRu ?: missingField(reader, "rolesRu"),
        person = person ?: missingField(reader, "person")
      )
    }
    /**
     * Writes rolesRu then person, the order of RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.PersonRole) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
      writer.name(RESPONSE_NAMES[1]); PersonRole_Person.obj().toJson(writer, customScalarAdapters, value.person)
    }
  }
  // Person summary with required id and name and optional russian and poster.
  private object PersonRole_Person: Adapter<MangaExtraQuery.Data.Manga.PersonRole.Person> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.PersonRole.Person {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: MangaExtraQuery.Data.Manga.PersonRole.Person.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Same nullable poster handling as for characters, delegated to PersonRole_Person_Poster.
        3 -> poster = PersonRole_Person_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Only a missing id or name can make this call fail.
      return MangaExtraQuery.Data.Manga.PersonRole.Person(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        russian = russian,
        poster = poster
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.PersonRole.Person) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name(RESPONSE_NAMES[3]); PersonRole_Person_Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
  // Single-key poster for a person; an object without mainUrl throws in fromJson below.
  private object PersonRole_Person_Poster: Adapter<MangaExtraQuery.Data.Manga.PersonRole.Person.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.PersonRole.Person.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaExtraQuery.Data.Manga.PersonRole.Person.Poster(mainUrl = mainUrl ?: missingField(reader, "mainUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.PersonRole.Person.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  // Link from the manga to another title. relationText is required, while anime and manga are
  // separate optional objects, and nothing here requires exactly one of them to be set.
  private object Related: Adapter<MangaExtraQuery.Data.Manga.Related> {
    public val RESPONSE_NAMES: List<String> = listOf("relationText", "anime", "manga")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related {
      var relationText: String? = null
      var anime: MangaExtraQuery.Data.Manga.Related.Anime? = null
      var manga: MangaExtraQuery.Data.Manga.Related.Manga? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // relationText is read with the non-null StringAdapter, unlike the two objects after it.
        0 -> relationText = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> anime = Related_Anime.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> manga = Related_Manga.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Only relationText is checked; a Related with both anime and manga null is returned as it
      // is.
      return MangaExtraQuery.Data.Manga.Related(
        relationText = relationText ?: missingField(reader, "relationText"),
        anime = anime,
        manga = manga
      )
    }
    /**
     * Writes all three keys, with an absent anime or manga written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Related) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.relationText)
      writer.name(RESPONSE_NAMES[1]); Related_Anime.obj().nullable().toJson(writer, customScalarAdapters, value.anime)
      writer.name(RESPONSE_NAMES[2]); Related_Manga.obj().nullable().toJson(writer, customScalarAdapters, value.manga)
    }
  }
  // Related anime summary using the same eight keys and scalar and enum adapters as the Anime
  // adapter of AnimesQuery, but producing this query's own Related.Anime type with its own nested
  // adapters.
  private object Related_Anime: Adapter<MangaExtraQuery.Data.Manga.Related.Anime> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "score", "status", "airedOn", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Anime {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var kind: AnimeKindEnum? = null
      var score: Double? = null
      var status: AnimeStatusEnum? = null
      var airedOn: MangaExtraQuery.Data.Manga.Related.Anime.AiredOn? = null
      var poster: MangaExtraQuery.Data.Manga.Related.Anime.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // kind goes through the anime kind enum adapter wrapped in nullable(), so a JSON null
        // gives a null enum.
        3 -> kind = AnimeKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> status = AnimeStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        // airedOn and poster each use an adapter typed to this nesting, defined just below.
        6 -> airedOn = Related_Anime_AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> poster = Related_Anime_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // id and name are required; the other six are passed through as read.
      return MangaExtraQuery.Data.Manga.Related.Anime(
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
     * Writes the eight keys in RESPONSE_NAMES order, with null values written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Related.Anime) {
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
  // Wrapper around an optional date string; neither the key nor its value is required.
  private object Related_Anime_AiredOn: Adapter<MangaExtraQuery.Data.Manga.Related.Anime.AiredOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Anime.AiredOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // An empty object yields AiredOn(date = null) rather than an error.
      return MangaExtraQuery.Data.Manga.Related.Anime.AiredOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Related.Anime.AiredOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  // Same required-mainUrl rule as the other poster adapters in this file.
  private object Related_Anime_Poster: Adapter<MangaExtraQuery.Data.Manga.Related.Anime.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Anime.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaExtraQuery.Data.Manga.Related.Anime.Poster(mainUrl = mainUrl ?: missingField(reader, "mainUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Related.Anime.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  // Related manga summary whose keys match Related_Anime, including "airedOn", but whose kind and
  // status use the manga enum adapters.
  private object Related_Manga: Adapter<MangaExtraQuery.Data.Manga.Related.Manga> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "score", "status", "airedOn", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Manga {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var kind: MangaKindEnum? = null
      var score: Double? = null
      var status: MangaStatusEnum? = null
      var airedOn: MangaExtraQuery.Data.Manga.Related.Manga.AiredOn? = null
      var poster: MangaExtraQuery.Data.Manga.Related.Manga.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // MangaKindEnum at position 3, where Related_Anime uses AnimeKindEnum for the same key.
        3 -> kind = MangaKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        4 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // MangaStatusEnum at position 5, wrapped in nullable().
        5 -> status = MangaStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> airedOn = Related_Manga_AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> poster = Related_Manga_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // id and name are required; everything else may be null.
      return MangaExtraQuery.Data.Manga.Related.Manga(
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
     * Writes all eight keys in order. toJson and fromJson use the same adapter per key, so a value
     * read here is written back under the same key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Related.Manga) {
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
  // Optional date wrapper following the same rules as Related_Anime_AiredOn.
  private object Related_Manga_AiredOn: Adapter<MangaExtraQuery.Data.Manga.Related.Manga.AiredOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Manga.AiredOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // A missing date key is not an error.
      return MangaExtraQuery.Data.Manga.Related.Manga.AiredOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Related.Manga.AiredOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  // mainUrl is required, as in the other poster adapters.
  private object Related_Manga_Poster: Adapter<MangaExtraQuery.Data.Manga.Related.Manga.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Manga.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      return MangaExtraQuery.Data.Manga.Related.Manga.Poster(mainUrl = mainUrl ?: missingField(reader, "mainUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Related.Manga.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  // Chronology entry with the same eight keys as Related_Manga. Here kind is read as a plain
  // nullable string instead of an enum, while status still uses MangaStatusEnum.
  private object Chronology: Adapter<MangaExtraQuery.Data.Manga.Chronology> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "score", "status", "airedOn", "poster")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Chronology {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var kind: String? = null
      var score: Double? = null
      var status: MangaStatusEnum? = null
      var airedOn: MangaExtraQuery.Data.Manga.Chronology.AiredOn? = null
      var poster: MangaExtraQuery.Data.Manga.Chronology.Poster? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // kind stays a raw string: whatever text arrives is kept unchanged, with no enum mapping.
        3 -> kind = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // status uses the manga status enum adapter wrapped in nullable(), so JSON null gives
        // null.
        5 -> status = MangaStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
        6 -> airedOn = Chronology_AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> poster = Chronology_Poster.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Only a missing id or name throws.
      return MangaExtraQuery.Data.Manga.Chronology(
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
     * Mirror of fromJson: each key is written with the adapter that read it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Chronology) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name(RESPONSE_NAMES[1]); StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name(RESPONSE_NAMES[2]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      // kind is written back as a plain string, the counterpart of branch 3 in fromJson.
      writer.name(RESPONSE_NAMES[3]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name(RESPONSE_NAMES[4]); NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[5]); MangaStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[6]); Chronology_AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
      writer.name(RESPONSE_NAMES[7]); Chronology_Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }
  // Optional date wrapper for a chronology entry.
  private object Chronology_AiredOn: Adapter<MangaExtraQuery.Data.Manga.Chronology.AiredOn> {
    public val RESPONSE_NAMES: List<String> = listOf("date")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Chronology.AiredOn {
      var date: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // An empty object yields AiredOn(date = null).
      return MangaExtraQuery.Data.Manga.Chronology.AiredOn(date = date)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Chronology.AiredOn) {
      writer.name(RESPONSE_NAMES[0]); NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
  }
  // Poster for a chronology entry, with mainUrl required.
  private object Chronology_Poster: Adapter<MangaExtraQuery.Data.Manga.Chronology.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("mainUrl")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Chronology.Poster {
      var mainUrl: String? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // Throws through missingField when the object has no mainUrl.
      return MangaExtraQuery.Data.Manga.Chronology.Poster(mainUrl = mainUrl ?: missingField(reader, "mainUrl"))
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.Chronology.Poster) {
      writer.name(RESPONSE_NAMES[0]); StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
    }
  }
  // Pair of required integers, score and count, both read with the non-null IntAdapter.
  private object ScoresStat: Adapter<MangaExtraQuery.Data.Manga.ScoresStat> {
    public val RESPONSE_NAMES: List<String> = listOf("score", "count")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.ScoresStat {
      var score: Int? = null
      var count: Int? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        0 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // For example, {"score": 8, "count": 120} gives ScoresStat(score = 8, count = 120), while
      // {"score": 8} throws on "count".
      return MangaExtraQuery.Data.Manga.ScoresStat(
        score = score ?: missingField(reader, "score"),
        count = count ?: missingField(reader, "count")
      )
    }
    /**
     * Writes score then count, both as plain integers.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.ScoresStat) {
      writer.name(RESPONSE_NAMES[0]); IntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name(RESPONSE_NAMES[1]); IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
  // Pair of a required UserRateStatusEnum status and a required integer count.
  private object StatusesStat: Adapter<MangaExtraQuery.Data.Manga.StatusesStat> {
    public val RESPONSE_NAMES: List<String> = listOf("status", "count")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.StatusesStat {
      var status: UserRateStatusEnum? = null
      var count: Int? = null
      loop@ while (true) when (reader.selectName(RESPONSE_NAMES)) {
        // The enum adapter is used without nullable(), unlike the other enum fields in this file,
        // matching the required check on status below.
        0 -> status = UserRateStatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
        1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
      // A missing key throws; status is checked first, so when both are absent the error names
      // "status".
      return MangaExtraQuery.Data.Manga.StatusesStat(
        status = status ?: missingField(reader, "status"),
        count = count ?: missingField(reader, "count")
      )
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MangaExtraQuery.Data.Manga.StatusesStat) {
      // Writes status with the same enum adapter that reads it, then count.
      writer.name(RESPONSE_NAMES[0]); UserRateStatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name(RESPONSE_NAMES[1]); IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
