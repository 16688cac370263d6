package org.cyvolor.shikiapp.generated.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.cyvolor.shikiapp.generated.MangaExtraQuery
import org.cyvolor.shikiapp.generated.type.AnimeKindEnum
import org.cyvolor.shikiapp.generated.type.AnimeStatusEnum
import org.cyvolor.shikiapp.generated.type.MangaKindEnum
import org.cyvolor.shikiapp.generated.type.MangaStatusEnum
import org.cyvolor.shikiapp.generated.type.UserRateStatusEnum
import org.cyvolor.shikiapp.generated.type.adapter.AnimeKindEnum_ResponseAdapter
import org.cyvolor.shikiapp.generated.type.adapter.AnimeStatusEnum_ResponseAdapter
import org.cyvolor.shikiapp.generated.type.adapter.MangaKindEnum_ResponseAdapter
import org.cyvolor.shikiapp.generated.type.adapter.MangaStatusEnum_ResponseAdapter
import org.cyvolor.shikiapp.generated.type.adapter.UserRateStatusEnum_ResponseAdapter

public object MangaExtraQuery_ResponseAdapter {
  public object Data: Adapter<MangaExtraQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("mangas")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data {
      var mangas: List<MangaExtraQuery.Data.Manga>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mangas = Manga.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (mangas == null) missingField(reader, "mangas")
      return MangaExtraQuery.Data(
        mangas = mangas
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MangaExtraQuery.Data,
    ) {
      writer.name(RESPONSE_NAMES[0])
      Manga.obj().list().toJson(writer, customScalarAdapters, value.mangas)
    }

    private object Manga: Adapter<MangaExtraQuery.Data.Manga> {
      public val RESPONSE_NAMES: List<String> = listOf("characterRoles", "personRoles", "related", "chronology", "scoresStats", "statusesStats")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga {
        var characterRoles: List<MangaExtraQuery.Data.Manga.CharacterRole>? = null
        var personRoles: List<MangaExtraQuery.Data.Manga.PersonRole>? = null
        var related: List<MangaExtraQuery.Data.Manga.Related>? = null
        var chronology: List<MangaExtraQuery.Data.Manga.Chronology>? = null
        var scoresStats: List<MangaExtraQuery.Data.Manga.ScoresStat>? = null
        var statusesStats: List<MangaExtraQuery.Data.Manga.StatusesStat>? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> characterRoles = CharacterRole.obj().list().nullable().fromJson(reader, customScalarAdapters)
            1 -> personRoles = PersonRole.obj().list().nullable().fromJson(reader, customScalarAdapters)
            2 -> related = Related.obj().list().nullable().fromJson(reader, customScalarAdapters)
            3 -> chronology = Chronology.obj().list().nullable().fromJson(reader, customScalarAdapters)
            4 -> scoresStats = ScoresStat.obj().list().nullable().fromJson(reader, customScalarAdapters)
            5 -> statusesStats = StatusesStat.obj().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return MangaExtraQuery.Data.Manga(
          characterRoles = characterRoles,
          personRoles = personRoles,
          related = related,
          chronology = chronology,
          scoresStats = scoresStats,
          statusesStats = statusesStats
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MangaExtraQuery.Data.Manga,
      ) {
        writer.name(RESPONSE_NAMES[0])
        CharacterRole.obj().list().nullable().toJson(writer, customScalarAdapters, value.characterRoles)
        writer.name(RESPONSE_NAMES[1])
        PersonRole.obj().list().nullable().toJson(writer, customScalarAdapters, value.personRoles)
        writer.name(RESPONSE_NAMES[2])
        Related.obj().list().nullable().toJson(writer, customScalarAdapters, value.related)
        writer.name(RESPONSE_NAMES[3])
        Chronology.obj().list().nullable().toJson(writer, customScalarAdapters, value.chronology)
        writer.name(RESPONSE_NAMES[4])
        ScoresStat.obj().list().nullable().toJson(writer, customScalarAdapters, value.scoresStats)
        writer.name(RESPONSE_NAMES[5])
        StatusesStat.obj().list().nullable().toJson(writer, customScalarAdapters, value.statusesStats)
      }

      private object CharacterRole: Adapter<MangaExtraQuery.Data.Manga.CharacterRole> {
        public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "character")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.CharacterRole {
          var rolesRu: List<String>? = null
          var character: MangaExtraQuery.Data.Manga.CharacterRole.Character? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
              1 -> character = Character.obj().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (rolesRu == null) missingField(reader, "rolesRu")
          if (character == null) missingField(reader, "character")
          return MangaExtraQuery.Data.Manga.CharacterRole(
            rolesRu = rolesRu,
            character = character
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MangaExtraQuery.Data.Manga.CharacterRole,
        ) {
          writer.name(RESPONSE_NAMES[0])
          StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
          writer.name(RESPONSE_NAMES[1])
          Character.obj().toJson(writer, customScalarAdapters, value.character)
        }

        private object Character: Adapter<MangaExtraQuery.Data.Manga.CharacterRole.Character> {
          public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.CharacterRole.Character {
            var id: String? = null
            var name: String? = null
            var russian: String? = null
            var poster: MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (id == null) missingField(reader, "id")
            if (name == null) missingField(reader, "name")
            return MangaExtraQuery.Data.Manga.CharacterRole.Character(
              id = id,
              name = name,
              russian = russian,
              poster = poster
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: MangaExtraQuery.Data.Manga.CharacterRole.Character,
          ) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name(RESPONSE_NAMES[1])
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name(RESPONSE_NAMES[2])
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
            writer.name(RESPONSE_NAMES[3])
            Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
          }

          private object Poster: Adapter<MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster> {
            public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster {
              var mainUrl: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              if (mainUrl == null) missingField(reader, "mainUrl")
              return MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster(
                mainUrl = mainUrl
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: MangaExtraQuery.Data.Manga.CharacterRole.Character.Poster,
            ) {
              writer.name(RESPONSE_NAMES[0])
              StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
            }
          }
        }
      }

      private object PersonRole: Adapter<MangaExtraQuery.Data.Manga.PersonRole> {
        public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "person")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.PersonRole {
          var rolesRu: List<String>? = null
          var person: MangaExtraQuery.Data.Manga.PersonRole.Person? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
              1 -> person = Person.obj().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (rolesRu == null) missingField(reader, "rolesRu")
          if (person == null) missingField(reader, "person")
          return MangaExtraQuery.Data.Manga.PersonRole(
            rolesRu = rolesRu,
            person = person
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MangaExtraQuery.Data.Manga.PersonRole,
        ) {
          writer.name(RESPONSE_NAMES[0])
          StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
          writer.name(RESPONSE_NAMES[1])
          Person.obj().toJson(writer, customScalarAdapters, value.person)
        }

        private object Person: Adapter<MangaExtraQuery.Data.Manga.PersonRole.Person> {
          public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.PersonRole.Person {
            var id: String? = null
            var name: String? = null
            var russian: String? = null
            var poster: MangaExtraQuery.Data.Manga.PersonRole.Person.Poster? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (id == null) missingField(reader, "id")
            if (name == null) missingField(reader, "name")
            return MangaExtraQuery.Data.Manga.PersonRole.Person(
              id = id,
              name = name,
              russian = russian,
              poster = poster
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: MangaExtraQuery.Data.Manga.PersonRole.Person,
          ) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name(RESPONSE_NAMES[1])
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name(RESPONSE_NAMES[2])
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
            writer.name(RESPONSE_NAMES[3])
            Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
          }

          private object Poster: Adapter<MangaExtraQuery.Data.Manga.PersonRole.Person.Poster> {
            public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.PersonRole.Person.Poster {
              var mainUrl: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              if (mainUrl == null) missingField(reader, "mainUrl")
              return MangaExtraQuery.Data.Manga.PersonRole.Person.Poster(
                mainUrl = mainUrl
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: MangaExtraQuery.Data.Manga.PersonRole.Person.Poster,
            ) {
              writer.name(RESPONSE_NAMES[0])
              StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
            }
          }
        }
      }

      private object Related: Adapter<MangaExtraQuery.Data.Manga.Related> {
        public val RESPONSE_NAMES: List<String> = listOf("relationText", "anime", "manga")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related {
          var relationText: String? = null
          var anime: MangaExtraQuery.Data.Manga.Related.Anime? = null
          var manga: MangaExtraQuery.Data.Manga.Related.Manga? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> relationText = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> anime = Anime.obj().nullable().fromJson(reader, customScalarAdapters)
              2 -> manga = Manga.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (relationText == null) missingField(reader, "relationText")
          return MangaExtraQuery.Data.Manga.Related(
            relationText = relationText,
            anime = anime,
            manga = manga
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MangaExtraQuery.Data.Manga.Related,
        ) {
          writer.name(RESPONSE_NAMES[0])
          StringAdapter.toJson(writer, customScalarAdapters, value.relationText)
          writer.name(RESPONSE_NAMES[1])
          Anime.obj().nullable().toJson(writer, customScalarAdapters, value.anime)
          writer.name(RESPONSE_NAMES[2])
          Manga.obj().nullable().toJson(writer, customScalarAdapters, value.manga)
        }

        private object Anime: Adapter<MangaExtraQuery.Data.Manga.Related.Anime> {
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
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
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
            }
            if (id == null) missingField(reader, "id")
            if (name == null) missingField(reader, "name")
            return MangaExtraQuery.Data.Manga.Related.Anime(
              id = id,
              name = name,
              russian = russian,
              kind = kind,
              score = score,
              status = status,
              airedOn = airedOn,
              poster = poster
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: MangaExtraQuery.Data.Manga.Related.Anime,
          ) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name(RESPONSE_NAMES[1])
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name(RESPONSE_NAMES[2])
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
            writer.name(RESPONSE_NAMES[3])
            AnimeKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
            writer.name(RESPONSE_NAMES[4])
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
            writer.name(RESPONSE_NAMES[5])
            AnimeStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
            writer.name(RESPONSE_NAMES[6])
            AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
            writer.name(RESPONSE_NAMES[7])
            Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
          }

          private object AiredOn: Adapter<MangaExtraQuery.Data.Manga.Related.Anime.AiredOn> {
            public val RESPONSE_NAMES: List<String> = listOf("date")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Anime.AiredOn {
              var date: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              return MangaExtraQuery.Data.Manga.Related.Anime.AiredOn(
                date = date
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: MangaExtraQuery.Data.Manga.Related.Anime.AiredOn,
            ) {
              writer.name(RESPONSE_NAMES[0])
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
            }
          }

          private object Poster: Adapter<MangaExtraQuery.Data.Manga.Related.Anime.Poster> {
            public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Anime.Poster {
              var mainUrl: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              if (mainUrl == null) missingField(reader, "mainUrl")
              return MangaExtraQuery.Data.Manga.Related.Anime.Poster(
                mainUrl = mainUrl
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: MangaExtraQuery.Data.Manga.Related.Anime.Poster,
            ) {
              writer.name(RESPONSE_NAMES[0])
              StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
            }
          }
        }

        private object Manga: Adapter<MangaExtraQuery.Data.Manga.Related.Manga> {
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
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> kind = MangaKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                5 -> status = MangaStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> airedOn = AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (id == null) missingField(reader, "id")
            if (name == null) missingField(reader, "name")
            return MangaExtraQuery.Data.Manga.Related.Manga(
              id = id,
              name = name,
              russian = russian,
              kind = kind,
              score = score,
              status = status,
              airedOn = airedOn,
              poster = poster
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: MangaExtraQuery.Data.Manga.Related.Manga,
          ) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name(RESPONSE_NAMES[1])
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name(RESPONSE_NAMES[2])
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
            writer.name(RESPONSE_NAMES[3])
            MangaKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
            writer.name(RESPONSE_NAMES[4])
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
            writer.name(RESPONSE_NAMES[5])
            MangaStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
            writer.name(RESPONSE_NAMES[6])
            AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
            writer.name(RESPONSE_NAMES[7])
            Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
          }

          private object AiredOn: Adapter<MangaExtraQuery.Data.Manga.Related.Manga.AiredOn> {
            public val RESPONSE_NAMES: List<String> = listOf("date")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Manga.AiredOn {
              var date: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              return MangaExtraQuery.Data.Manga.Related.Manga.AiredOn(
                date = date
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: MangaExtraQuery.Data.Manga.Related.Manga.AiredOn,
            ) {
              writer.name(RESPONSE_NAMES[0])
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
            }
          }

          private object Poster: Adapter<MangaExtraQuery.Data.Manga.Related.Manga.Poster> {
            public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Related.Manga.Poster {
              var mainUrl: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              if (mainUrl == null) missingField(reader, "mainUrl")
              return MangaExtraQuery.Data.Manga.Related.Manga.Poster(
                mainUrl = mainUrl
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: MangaExtraQuery.Data.Manga.Related.Manga.Poster,
            ) {
              writer.name(RESPONSE_NAMES[0])
              StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
            }
          }
        }
      }

      private object Chronology: Adapter<MangaExtraQuery.Data.Manga.Chronology> {
        public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "score", "status", "airedOn", "poster")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Chronology {
          var id: String? = null
          var name: String? = null
          var russian: String? = null
          var kind: MangaKindEnum? = null
          var score: Double? = null
          var status: MangaStatusEnum? = null
          var airedOn: MangaExtraQuery.Data.Manga.Chronology.AiredOn? = null
          var poster: MangaExtraQuery.Data.Manga.Chronology.Poster? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> kind = MangaKindEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              4 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
              5 -> status = MangaStatusEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              6 -> airedOn = AiredOn.obj().nullable().fromJson(reader, customScalarAdapters)
              7 -> poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (id == null) missingField(reader, "id")
          if (name == null) missingField(reader, "name")
          return MangaExtraQuery.Data.Manga.Chronology(
            id = id,
            name = name,
            russian = russian,
            kind = kind,
            score = score,
            status = status,
            airedOn = airedOn,
            poster = poster
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MangaExtraQuery.Data.Manga.Chronology,
        ) {
          writer.name(RESPONSE_NAMES[0])
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name(RESPONSE_NAMES[1])
          StringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name(RESPONSE_NAMES[2])
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
          writer.name(RESPONSE_NAMES[3])
          MangaKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.kind)
          writer.name(RESPONSE_NAMES[4])
          NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
          writer.name(RESPONSE_NAMES[5])
          MangaStatusEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
          writer.name(RESPONSE_NAMES[6])
          AiredOn.obj().nullable().toJson(writer, customScalarAdapters, value.airedOn)
          writer.name(RESPONSE_NAMES[7])
          Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
        }

        private object AiredOn: Adapter<MangaExtraQuery.Data.Manga.Chronology.AiredOn> {
          public val RESPONSE_NAMES: List<String> = listOf("date")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Chronology.AiredOn {
            var date: String? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return MangaExtraQuery.Data.Manga.Chronology.AiredOn(
              date = date
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: MangaExtraQuery.Data.Manga.Chronology.AiredOn,
          ) {
            writer.name(RESPONSE_NAMES[0])
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
          }
        }

        private object Poster: Adapter<MangaExtraQuery.Data.Manga.Chronology.Poster> {
          public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.Chronology.Poster {
            var mainUrl: String? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (mainUrl == null) missingField(reader, "mainUrl")
            return MangaExtraQuery.Data.Manga.Chronology.Poster(
              mainUrl = mainUrl
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: MangaExtraQuery.Data.Manga.Chronology.Poster,
          ) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
          }
        }
      }

      private object ScoresStat: Adapter<MangaExtraQuery.Data.Manga.ScoresStat> {
        public val RESPONSE_NAMES: List<String> = listOf("score", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.ScoresStat {
          var score: Int? = null
          var count: Int? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (score == null) missingField(reader, "score")
          if (count == null) missingField(reader, "count")
          return MangaExtraQuery.Data.Manga.ScoresStat(
            score = score,
            count = count
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MangaExtraQuery.Data.Manga.ScoresStat,
        ) {
          writer.name(RESPONSE_NAMES[0])
          IntAdapter.toJson(writer, customScalarAdapters, value.score)
          writer.name(RESPONSE_NAMES[1])
          IntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
      }

      private object StatusesStat: Adapter<MangaExtraQuery.Data.Manga.StatusesStat> {
        public val RESPONSE_NAMES: List<String> = listOf("status", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MangaExtraQuery.Data.Manga.StatusesStat {
          var status: UserRateStatusEnum? = null
          var count: Int? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> status = UserRateStatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
              1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (status == null) missingField(reader, "status")
          if (count == null) missingField(reader, "count")
          return MangaExtraQuery.Data.Manga.StatusesStat(
            status = status,
            count = count
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MangaExtraQuery.Data.Manga.StatusesStat,
        ) {
          writer.name(RESPONSE_NAMES[0])
          UserRateStatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
          writer.name(RESPONSE_NAMES[1])
          IntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
      }
    }
  }
}
