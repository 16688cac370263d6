package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.shikiapp.generated.type.Anime
import org.cyvolor.shikiapp.generated.type.AnimeKindEnum
import org.cyvolor.shikiapp.generated.type.AnimeStatusEnum
import org.cyvolor.shikiapp.generated.type.ExternalLink
import org.cyvolor.shikiapp.generated.type.ExternalLinkKindEnum
import org.cyvolor.shikiapp.generated.type.Genre
import org.cyvolor.shikiapp.generated.type.GraphQLFloat
import org.cyvolor.shikiapp.generated.type.GraphQLID
import org.cyvolor.shikiapp.generated.type.GraphQLInt
import org.cyvolor.shikiapp.generated.type.GraphQLString
import org.cyvolor.shikiapp.generated.type.ISO8601Date
import org.cyvolor.shikiapp.generated.type.IncompleteDate
import org.cyvolor.shikiapp.generated.type.Poster
import org.cyvolor.shikiapp.generated.type.Query
import org.cyvolor.shikiapp.generated.type.Screenshot
import org.cyvolor.shikiapp.generated.type.Studio
import org.cyvolor.shikiapp.generated.type.UserRate
import org.cyvolor.shikiapp.generated.type.UserRateStatusEnum
import org.cyvolor.shikiapp.generated.type.Video

public object AnimeMainQuerySelections {
  private val __airedOn: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "date",
          type = ISO8601Date.type
        ).build()
      )

  private val __poster: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "originalUrl",
          type = GraphQLString.type.notNull()
        ).build()
      )

  private val __genres: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "russian",
          type = GraphQLString.type.notNull()
        ).build()
      )

  private val __studios: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        ).build()
      )

  private val __externalLinks: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "kind",
          type = ExternalLinkKindEnum.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
        ).build()
      )

  private val __videos: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "imageUrl",
          type = GraphQLString.type.notNull()
        ).build()
      )

  private val __userRate: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "status",
          type = UserRateStatusEnum.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "score",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "episodes",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "rewatches",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "text",
          type = GraphQLString.type
        ).build()
      )

  private val __animes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "russian",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "licenseNameRu",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "kind",
          type = AnimeKindEnum.type
        ).build(),
        CompiledField.Builder(
          name = "status",
          type = AnimeStatusEnum.type
        ).build(),
        CompiledField.Builder(
          name = "score",
          type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
          name = "episodes",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "episodesAired",
          type = GraphQLInt.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "airedOn",
          type = IncompleteDate.type
        ).selections(__airedOn)
        .build(),
        CompiledField.Builder(
          name = "releasedOn",
          type = IncompleteDate.type
        ).selections(__airedOn)
        .build(),
        CompiledField.Builder(
          name = "descriptionHtml",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "franchise",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "url",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "poster",
          type = Poster.type
        ).selections(__poster)
        .build(),
        CompiledField.Builder(
          name = "genres",
          type = Genre.type.notNull().list()
        ).selections(__genres)
        .build(),
        CompiledField.Builder(
          name = "studios",
          type = Studio.type.notNull().list().notNull()
        ).selections(__studios)
        .build(),
        CompiledField.Builder(
          name = "licensors",
          type = GraphQLString.type.notNull().list()
        ).build(),
        CompiledField.Builder(
          name = "fansubbers",
          type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
          name = "fandubbers",
          type = GraphQLString.type.notNull().list().notNull()
        ).build(),
        CompiledField.Builder(
          name = "externalLinks",
          type = ExternalLink.type.notNull().list()
        ).selections(__externalLinks)
        .build(),
        CompiledField.Builder(
          name = "videos",
          type = Video.type.notNull().list().notNull()
        ).selections(__videos)
        .build(),
        CompiledField.Builder(
          name = "screenshots",
          type = Screenshot.type.notNull().list().notNull()
        ).selections(__poster)
        .build(),
        CompiledField.Builder(
          name = "userRate",
          type = UserRate.type
        ).selections(__userRate)
        .build()
      )

  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "animes",
          type = Anime.type.notNull().list().notNull()
        ).arguments(listOf(
          CompiledArgument.Builder(Query.__animes_ids).value(CompiledVariable("id")).build()
        ))
        .selections(__animes)
        .build()
      )
}
