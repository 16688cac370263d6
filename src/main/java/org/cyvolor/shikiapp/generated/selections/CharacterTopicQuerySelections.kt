/*
 * Defines CharacterTopicQuery's selection: characters matched by the id variable, each giving only
 * its topic's id. Both topic and id may be null, unlike the character list and its entries.
 */
package org.cyvolor.shikiapp.generated.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.shikiapp.generated.type.Character
import org.cyvolor.shikiapp.generated.type.GraphQLID
import org.cyvolor.shikiapp.generated.type.Query
import org.cyvolor.shikiapp.generated.type.Topic

public object CharacterTopicQuerySelections {
  private val __topic: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "id",
          type = GraphQLID.type
        ).build()
      )

  private val __characters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "topic",
          type = Topic.type
        ).selections(__topic)
        .build()
      )

  /**
   * Declared after __topic and __characters, which must already be initialized when this list is
   * built.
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
