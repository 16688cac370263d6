package org.cyvolor.shikiapp.generated.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Query {
  public companion object {
    public val __animes_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()

    public val __mangas_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()

    public val __characters_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()

    public val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
