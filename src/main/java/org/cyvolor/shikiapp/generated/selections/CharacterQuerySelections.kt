/*
 * Defines CharacterQuery's selection: characters matched by the id variable, each asking only for
 * its poster's originalUrl. The poster may be null, but when it is present, originalUrl is
 * required.
 */
package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.shikiapp.generated.type.Character
import org.cyvolor.shikiapp.generated.type.GraphQLString
import org.cyvolor.shikiapp.generated.type.Poster
import org.cyvolor.shikiapp.generated.type.Query

public object CharacterQuerySelections {
  private val __poster: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "originalUrl",
          type = GraphQLString.type.notNull()
        ).build()
      )

  private val __characters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "poster",
          type = Poster.type
        ).selections(__poster)
        .build()
      )

  /**
   * Character.type.notNull().list().notNull() means neither the list nor any element may be null;
   * the id variable feeds the ids argument through Query.__characters_ids.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "characters",
          type = Character.type.notNull().list().notNull()
        ).arguments(listOf(
          CompiledArgument.Builder(Query.__characters_ids).value(CompiledVariable("id")).build()
        ))
        .selections(__characters)
        .build()
      )
}
