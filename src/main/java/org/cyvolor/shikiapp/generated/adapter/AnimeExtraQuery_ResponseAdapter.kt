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
import org.cyvolor.shikiapp.generated.AnimeExtraQuery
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

public object AnimeExtraQuery_ResponseAdapter {
  public object Data: Adapter<AnimeExtraQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("animes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data {
      var animes: List<AnimeExtraQuery.Data.Anime>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> animes = Anime.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (animes == null) missingField(reader, "animes")
      return AnimeExtraQuery.Data(
        animes = animes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeExtraQuery.Data,
    ) {
      writer.name(RESPONSE_NAMES[0])
      Anime.obj().list().toJson(writer, customScalarAdapters, value.animes)
    }

    private object Anime: Adapter<AnimeExtraQuery.Data.Anime> {
      public val RESPONSE_NAMES: List<String> = listOf("characterRoles", "personRoles", "related", "chronology", "scoresStats", "statusesStats")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime {
        var characterRoles: List<AnimeExtraQuery.Data.Anime.CharacterRole>? = null
        var personRoles: List<AnimeExtraQuery.Data.Anime.PersonRole>? = null
        var related: List<AnimeExtraQuery.Data.Anime.Related>? = null
        var chronology: List<AnimeExtraQuery.Data.Anime.Chronology>? = null
        var scoresStats: List<AnimeExtraQuery.Data.Anime.ScoresStat>? = null
        var statusesStats: List<AnimeExtraQuery.Data.Anime.StatusesStat>? = null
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
        return AnimeExtraQuery.Data.Anime(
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
        `value`: AnimeExtraQuery.Data.Anime,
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

      private object CharacterRole: Adapter<AnimeExtraQuery.Data.Anime.CharacterRole> {
        public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "character")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.CharacterRole {
          var rolesRu: List<String>? = null
          var character: AnimeExtraQuery.Data.Anime.CharacterRole.Character? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
              1 -> character = Character.obj().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (rolesRu == null) missingField(reader, "rolesRu")
          if (character == null) missingField(reader, "character")
          return AnimeExtraQuery.Data.Anime.CharacterRole(
            rolesRu = rolesRu,
            character = character
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AnimeExtraQuery.Data.Anime.CharacterRole,
        ) {
          writer.name(RESPONSE_NAMES[0])
          StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
          writer.name(RESPONSE_NAMES[1])
          Character.obj().toJson(writer, customScalarAdapters, value.character)
        }

        private object Character: Adapter<AnimeExtraQuery.Data.Anime.CharacterRole.Character> {
          public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.CharacterRole.Character {
            var id: String? = null
            var name: String? = null
            var russian: String? = null
            var poster: AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster? = null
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
            return AnimeExtraQuery.Data.Anime.CharacterRole.Character(
              id = id,
              name = name,
              russian = russian,
              poster = poster
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AnimeExtraQuery.Data.Anime.CharacterRole.Character,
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

          private object Poster: Adapter<AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster> {
            public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster {
              var mainUrl: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              if (mainUrl == null) missingField(reader, "mainUrl")
              return AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster(
                mainUrl = mainUrl
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AnimeExtraQuery.Data.Anime.CharacterRole.Character.Poster,
            ) {
              writer.name(RESPONSE_NAMES[0])
              StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
            }
          }
        }
      }

      private object PersonRole: Adapter<AnimeExtraQuery.Data.Anime.PersonRole> {
        public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "person")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.PersonRole {
          var rolesRu: List<String>? = null
          var person: AnimeExtraQuery.Data.Anime.PersonRole.Person? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
              1 -> person = Person.obj().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (rolesRu == null) missingField(reader, "rolesRu")
          if (person == null) missingField(reader, "person")
          return AnimeExtraQuery.Data.Anime.PersonRole(
            rolesRu = rolesRu,
            person = person
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AnimeExtraQuery.Data.Anime.PersonRole,
        ) {
          writer.name(RESPONSE_NAMES[0])
          StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
          writer.name(RESPONSE_NAMES[1])
          Person.obj().toJson(writer, customScalarAdapters, value.person)
        }

        private object Person: Adapter<AnimeExtraQuery.Data.Anime.PersonRole.Person> {
          public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.PersonRole.Person {
            var id: String? = null
            var name: String? = null
            var russian: String? = null
            var poster: AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster? = null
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
            return AnimeExtraQuery.Data.Anime.PersonRole.Person(
              id = id,
              name = name,
              russian = russian,
              poster = poster
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AnimeExtraQuery.Data.Anime.PersonRole.Person,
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

          private object Poster: Adapter<AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster> {
            public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster {
              var mainUrl: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              if (mainUrl == null) missingField(reader, "mainUrl")
              return AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster(
                mainUrl = mainUrl
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AnimeExtraQuery.Data.Anime.PersonRole.Person.Poster,
            ) {
              writer.name(RESPONSE_NAMES[0])
              StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
            }
          }
        }
      }

      private object Related: Adapter<AnimeExtraQuery.Data.Anime.Related> {
        public val RESPONSE_NAMES: List<String> = listOf("relationText", "anime", "manga")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related {
          var relationText: String? = null
          var anime: AnimeExtraQuery.Data.Anime.Related.Anime? = null
          var manga: AnimeExtraQuery.Data.Anime.Related.Manga? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> relationText = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> anime = Anime.obj().nullable().fromJson(reader, customScalarAdapters)
              2 -> manga = Manga.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (relationText == null) missingField(reader, "relationText")
          return AnimeExtraQuery.Data.Anime.Related(
            relationText = relationText,
            anime = anime,
            manga = manga
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AnimeExtraQuery.Data.Anime.Related,
        ) {
          writer.name(RESPONSE_NAMES[0])
          StringAdapter.toJson(writer, customScalarAdapters, value.relationText)
          writer.name(RESPONSE_NAMES[1])
          Anime.obj().nullable().toJson(writer, customScalarAdapters, value.anime)
          writer.name(RESPONSE_NAMES[2])
          Manga.obj().nullable().toJson(writer, customScalarAdapters, value.manga)
        }

        private object Anime: Adapter<AnimeExtraQuery.Data.Anime.Related.Anime> {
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
            return AnimeExtraQuery.Data.Anime.Related.Anime(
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
            `value`: AnimeExtraQuery.Data.Anime.Related.Anime,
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

          private object AiredOn: Adapter<AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn> {
            public val RESPONSE_NAMES: List<String> = listOf("date")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn {
              var date: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              return AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn(
                date = date
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AnimeExtraQuery.Data.Anime.Related.Anime.AiredOn,
            ) {
              writer.name(RESPONSE_NAMES[0])
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
            }
          }

          private object Poster: Adapter<AnimeExtraQuery.Data.Anime.Related.Anime.Poster> {
            public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Anime.Poster {
              var mainUrl: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              if (mainUrl == null) missingField(reader, "mainUrl")
              return AnimeExtraQuery.Data.Anime.Related.Anime.Poster(
                mainUrl = mainUrl
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AnimeExtraQuery.Data.Anime.Related.Anime.Poster,
            ) {
              writer.name(RESPONSE_NAMES[0])
              StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
            }
          }
        }

        private object Manga: Adapter<AnimeExtraQuery.Data.Anime.Related.Manga> {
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
            return AnimeExtraQuery.Data.Anime.Related.Manga(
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
            `value`: AnimeExtraQuery.Data.Anime.Related.Manga,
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

          private object AiredOn: Adapter<AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn> {
            public val RESPONSE_NAMES: List<String> = listOf("date")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn {
              var date: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              return AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn(
                date = date
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AnimeExtraQuery.Data.Anime.Related.Manga.AiredOn,
            ) {
              writer.name(RESPONSE_NAMES[0])
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
            }
          }

          private object Poster: Adapter<AnimeExtraQuery.Data.Anime.Related.Manga.Poster> {
            public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Related.Manga.Poster {
              var mainUrl: String? = null
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              if (mainUrl == null) missingField(reader, "mainUrl")
              return AnimeExtraQuery.Data.Anime.Related.Manga.Poster(
                mainUrl = mainUrl
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: AnimeExtraQuery.Data.Anime.Related.Manga.Poster,
            ) {
              writer.name(RESPONSE_NAMES[0])
              StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
            }
          }
        }
      }

      private object Chronology: Adapter<AnimeExtraQuery.Data.Anime.Chronology> {
        public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "score", "status", "airedOn", "poster")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Chronology {
          var id: String? = null
          var name: String? = null
          var russian: String? = null
          var kind: AnimeKindEnum? = null
          var score: Double? = null
          var status: AnimeStatusEnum? = null
          var airedOn: AnimeExtraQuery.Data.Anime.Chronology.AiredOn? = null
          var poster: AnimeExtraQuery.Data.Anime.Chronology.Poster? = null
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
          return AnimeExtraQuery.Data.Anime.Chronology(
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
          `value`: AnimeExtraQuery.Data.Anime.Chronology,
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

        private object AiredOn: Adapter<AnimeExtraQuery.Data.Anime.Chronology.AiredOn> {
          public val RESPONSE_NAMES: List<String> = listOf("date")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Chronology.AiredOn {
            var date: String? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return AnimeExtraQuery.Data.Anime.Chronology.AiredOn(
              date = date
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AnimeExtraQuery.Data.Anime.Chronology.AiredOn,
          ) {
            writer.name(RESPONSE_NAMES[0])
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.date)
          }
        }

        private object Poster: Adapter<AnimeExtraQuery.Data.Anime.Chronology.Poster> {
          public val RESPONSE_NAMES: List<String> = listOf("mainUrl")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.Chronology.Poster {
            var mainUrl: String? = null
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mainUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            if (mainUrl == null) missingField(reader, "mainUrl")
            return AnimeExtraQuery.Data.Anime.Chronology.Poster(
              mainUrl = mainUrl
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: AnimeExtraQuery.Data.Anime.Chronology.Poster,
          ) {
            writer.name(RESPONSE_NAMES[0])
            StringAdapter.toJson(writer, customScalarAdapters, value.mainUrl)
          }
        }
      }

      private object ScoresStat: Adapter<AnimeExtraQuery.Data.Anime.ScoresStat> {
        public val RESPONSE_NAMES: List<String> = listOf("score", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.ScoresStat {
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
          return AnimeExtraQuery.Data.Anime.ScoresStat(
            score = score,
            count = count
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AnimeExtraQuery.Data.Anime.ScoresStat,
        ) {
          writer.name(RESPONSE_NAMES[0])
          IntAdapter.toJson(writer, customScalarAdapters, value.score)
          writer.name(RESPONSE_NAMES[1])
          IntAdapter.toJson(writer, customScalarAdapters, value.count)
        }
      }

      private object StatusesStat: Adapter<AnimeExtraQuery.Data.Anime.StatusesStat> {
        public val RESPONSE_NAMES: List<String> = listOf("status", "count")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeExtraQuery.Data.Anime.StatusesStat {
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
          return AnimeExtraQuery.Data.Anime.StatusesStat(
            status = status,
            count = count
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: AnimeExtraQuery.Data.Anime.StatusesStat,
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
