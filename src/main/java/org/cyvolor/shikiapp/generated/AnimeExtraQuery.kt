/*
 * Describes the anime extra-data request for the Apollo client. The constructor id is the only
 * variable, and the response is read with the manga extra query's adapter into that query's Data.
 * The sharing holds only while both documents select the same fields under the same root name, so
 * a field added to one must be added to the other.
 */
package org.cyvolor.shikiapp.generated

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.*
import org.cyvolor.shikiapp.generated.adapter.MangaExtraQuery_ResponseAdapter
import org.cyvolor.shikiapp.generated.adapter.AnimeExtraQuery_VariablesAdapter
import org.cyvolor.shikiapp.generated.selections.AnimeExtraQuerySelections
import org.cyvolor.shikiapp.generated.type.*

/** An anime's extra data has the manga query's shape: the root field is aliased to "mangas". */
data class AnimeExtraQuery(val id: String) : Query<MangaExtraQuery.Data> {
  override fun id(): String = OPERATION_ID
  override fun document(): String = OPERATION_DOCUMENT
  override fun name(): String = OPERATION_NAME
  // Writes just the id, which the document declares as a non-null String.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    AnimeExtraQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }
  override fun adapter(): Adapter<MangaExtraQuery.Data> = MangaExtraQuery_ResponseAdapter.Data.obj()
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = org.cyvolor.shikiapp.generated.type.Query.type)
    .selections(selections = AnimeExtraQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "65d6e73c0a5619be46ec0eaf60916f2f6a1763304d15a54373b843227094292e"
    // Keep the root alias in place: without it the response key is animes, and the shared adapter
    // finds no mangas field.
    val OPERATION_DOCUMENT: String
      get() = "query AnimeExtra(${'$'}id: String!) { mangas: animes(ids: ${'$'}id) { characterRoles { rolesRu character { id name russian poster { mainUrl } } } personRoles { rolesRu person { id name russian poster { mainUrl } } } related { relationText anime { id name russian kind score status airedOn { date } poster { mainUrl } } manga { id name russian kind score status airedOn { date } poster { mainUrl } } } chronology { id name russian kind score status airedOn { date } poster { mainUrl } } scoresStats { score count } statusesStats { status count } } }"
    const val OPERATION_NAME: String = "AnimeExtra"
  }
}
