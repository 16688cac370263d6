// Stand-in for the site's GraphQL endpoint (shikimori.one/api/graphql): graphql-java over schema.graphqls and the data.
package org.cyvolor.shikiapp.stub

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.Scalars
import graphql.schema.DataFetcher
import graphql.schema.DataFetcherFactories.useDataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLCodeRegistry
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.ScalarInfo
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import kotlinx.serialization.json.Json

class Graph(private val server: StandInServer, schema: String) {
    private val site get() = server.site
    private val base get() = server.url

    private val graphql: GraphQL = run {
        val types = SchemaParser().parse(schema)
        // A map value that is a function is computed only when the field is selected
        val byName = DataFetcher { env -> env.getSource<M>()!![env.field.name].let { if (it is Function0<*>) it() else it } }
        val wiring = RuntimeWiring.newRuntimeWiring().codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(useDataFetcher(byName)))
            .type("Query") { t ->
                t.dataFetcher("animes") { env -> site.query(site.animes, env.arguments).map { title(it, env.user) } }
                    .dataFetcher("mangas") { env -> site.query(site.mangas, env.arguments).map { title(it, env.user) } }
                    .dataFetcher("characters") { env -> pick(site.characters, env).map(::character) }
                    .dataFetcher("users") { env -> pick(site.users, env).map { site.userBrief(it) + ("avatarUrl" to "$base/system/users/x160/${it["id"]}.png") } }
            }
        // Custom scalars: PositiveInt as Int, the rest as String
        types.scalars().keys.filterNot(ScalarInfo::isGraphqlSpecifiedScalar).forEach {
            wiring.scalar(GraphQLScalarType.newScalar(if (it == "PositiveInt") Scalars.GraphQLInt else Scalars.GraphQLString).name(it).build())
        }
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(types, wiring.build())).build()
    }

    private val DataFetchingEnvironment.user: Long get() = graphQlContext.get("user")

    private fun pick(list: List<M>, env: DataFetchingEnvironment): List<M> {
        val ids = env.getArgument<List<Any?>>("ids")?.map { it.toString() }
        val q = env.getArgument<String>("search")
        return site.page(list.filter { (ids == null || it["id"].toString() in ids) && (q == null || it.s("nickname")!!.contains(q, true)) }, env.arguments)
    }

    /** POST body or GET parameters, as Apollo sends them. */
    fun execute(r: Req): Any? {
        val p: M = if (r.method == "GET") r.q.mapValues { (k, v) -> if (k == "variables") Json.parseToJsonElement(v).plain() else v } else r.data
        val input = ExecutionInput.newExecutionInput(p.s("query").orEmpty()).operationName(p.s("operationName"))
            .variables(p["variables"] as M? ?: emptyMap()).graphQLContext(mapOf("user" to r.uid(false))).build()
        return graphql.execute(input).toSpecification()
    }

    private fun date(s: String?) = s?.let { mapOf("date" to it) }

    private fun poster(e: M) = "$base/uploads/poster/${DIRS[e.s("ref")!![0]]}/${e["id"]}".let { mapOf("mainUrl" to "$it/main.jpeg", "originalUrl" to "$it/original.jpeg") }

    private fun character(c: M) = c + mapOf("poster" to poster(c), "topic" to mapOf("id" to c["topic"]))

    fun title(t: M, uid: Long): M = t + mapOf(
        "episodesAired" to t["episodes_aired"], "airedOn" to date(t.s("aired_on")), "releasedOn" to date(t.s("released_on")),
        "url" to base + site.path(t), "franchise" to site.franchise(t), "poster" to poster(t), "topic" to mapOf("id" to t["topic"]),
        "descriptionHtml" to site.html(t.s("description")), "licenseNameRu" to t["license_name_ru"], "fansubbers" to t.list("fansubbers"),
        "fandubbers" to t.list("fandubbers"), "genres" to site.genres(t), "studios" to site.named("studios", t), "publishers" to site.named("publishers", t),
        "externalLinks" to t.tuples("links").map { (kind, url) -> mapOf("kind" to kind, "url" to url) },
        "personRoles" to { t.tuples("staff").map { (id, _, ru) -> mapOf("rolesRu" to listOf(ru), "person" to character(site.ref("p$id")!!)) } },
        "characterRoles" to { t.tuples("characters").map { (id, en) -> mapOf("rolesRu" to listOf(ROLE_RU[en]), "character" to character(site.ref("c$id")!!)) } },
        "related" to {
            site.related(t).map { (kind, e) ->
                val view = title(e, uid)
                mapOf("relationText" to (RELATION_RU[kind] ?: kind), "anime" to view.takeIf { site.isAnime(e) }, "manga" to view.takeIf { !site.isAnime(e) })
            }
        },
        "chronology" to { site.component(t, true).map { title(it, uid) } },
        "videos" to t.tuples("videos").map { (_, name, yt) -> mapOf("url" to "https://youtube.com/watch?v=$yt", "name" to name, "imageUrl" to "$base/system/videos/$yt.jpg") },
        "screenshots" to (1..t.l("screenshots")).map { mapOf("originalUrl" to "$base/system/screenshots/original/${t["id"]}_$it.jpg") },
        "scoresStats" to { site.stats(t, false).map { mapOf("score" to it.key.toLong(), "count" to it.value) } },
        "statusesStats" to { site.stats(t, true).map { mapOf("status" to it.key, "count" to it.value) } },
        "userRate" to { site.rateOf(uid, t) }
    )
}
