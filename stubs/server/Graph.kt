// Stand-in for the site's GraphQL endpoint (shikimori.one/api/graphql): graphql-java over schema.graphqls and the data.
package org.cyvolor.shikiapp.stub

import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.BooleanValue
import graphql.language.FloatValue
import graphql.language.IntValue
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.CoercingParseLiteralException
import graphql.schema.DataFetcher
import graphql.schema.DataFetcherFactories
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLCodeRegistry
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.ScalarInfo
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import kotlinx.serialization.json.Json
import java.util.Locale

/** Custom scalars pass through as they come (strings, or numbers for PositiveInt). */
private object AsIs : Coercing<Any, Any> {
    override fun serialize(value: Any, context: GraphQLContext, locale: Locale) = value
    override fun parseValue(value: Any, context: GraphQLContext, locale: Locale) = value
    override fun parseLiteral(value: Value<*>, variables: CoercedVariables, context: GraphQLContext, locale: Locale): Any = when (value) {
        is StringValue -> value.value
        is IntValue -> value.value.toLong()
        is FloatValue -> value.value.toDouble()
        is BooleanValue -> value.isValue
        else -> throw CoercingParseLiteralException("Unexpected literal $value")
    }
}

class Graph(private val server: StandInServer, schema: String) {
    private val site get() = server.site
    private val base get() = server.url

    private val graphql: GraphQL = run {
        val types = SchemaParser().parse(schema)
        // A map value that is a function is computed only when the field is selected
        val byName = DataFetcher { env -> env.getSource<Map<String, Any?>>()!![env.field.name].let { if (it is Function0<*>) it() else it } }
        val wiring = RuntimeWiring.newRuntimeWiring()
            .codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(DataFetcherFactories.useDataFetcher(byName)))
            .type("Query") { t ->
                t.dataFetcher("animes") { env -> site.query(site.animes, env.arguments).map { title(it, env.user) } }
                    .dataFetcher("mangas") { env -> site.query(site.mangas, env.arguments).map { title(it, env.user) } }
                    .dataFetcher("characters") { env -> site.page(pick(site.characters, env), env.arguments).map(::character) }
                    .dataFetcher("users") { env -> site.page(pick(site.users, env, "nickname"), env.arguments).map(::user) }
            }
        types.scalars().keys.filterNot { ScalarInfo.isGraphqlSpecifiedScalar(it) }
            .forEach { wiring.scalar(GraphQLScalarType.newScalar().name(it).coercing(AsIs).build()) }
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(types, wiring.build())).build()
    }

    private val DataFetchingEnvironment.user: Long get() = graphQlContext.get("user")

    private fun pick(list: List<M>, env: DataFetchingEnvironment, vararg keys: String = arrayOf("name", "russian")): List<M> {
        val ids = env.getArgument<List<Any?>>("ids")?.map { it.toString() }
        val q = env.getArgument<String>("search")
        return list.filter { e -> (ids == null || e["id"].toString() in ids) && (q == null || keys.any { e.s(it)?.contains(q, true) == true }) }
            .sortedBy { it.l("id") }
    }

    /** POST body or GET parameters, as Apollo sends them. */
    fun execute(r: Req): Any? {
        val p: M = if (r.method == "GET") r.q.mapValues { (k, v) -> if (k == "variables") Json.parseToJsonElement(v).plain() else v } else r.data
        val input = ExecutionInput.newExecutionInput(p.s("query").orEmpty()).operationName(p.s("operationName"))
            .variables(p["variables"] as M? ?: emptyMap()).graphQLContext(mapOf("user" to r.uid(false))).build()
        return graphql.execute(input).toSpecification()
    }

    private fun date(s: String?) = s?.let { mapOf("date" to it, "year" to it.take(4).toInt()) }

    private fun poster(e: M) = "$base/uploads/poster/${DIRS[e.s("ref")!![0]]}/${e["id"]}".let {
        mapOf("mainUrl" to "$it/main.jpeg", "originalUrl" to "$it/original.jpeg")
    }

    private fun topic(e: M) = mapOf("id" to e["topic"])

    fun title(t: M, uid: Long): M {
        val id = t["id"]
        return t + mapOf(
            "episodesAired" to t["episodes_aired"], "airedOn" to date(t.s("aired_on")), "releasedOn" to date(t.s("released_on")),
            "url" to base + site.path(t), "franchise" to site.franchise(t), "poster" to poster(t),
            "descriptionHtml" to site.html(t.s("description")), "licenseNameRu" to t["license_name_ru"],
            "fansubbers" to t.list("fansubbers"), "fandubbers" to t.list("fandubbers"), "topic" to topic(t),
            "genres" to site.genres(t), "studios" to site.named("studios", t), "publishers" to site.named("publishers", t),
            "externalLinks" to t.tuples("links").mapIndexed { i, (kind, url) -> mapOf("id" to "$id$i", "kind" to kind, "url" to url) },
            "personRoles" to {
                t.tuples("staff").map { (pid, en, ru) ->
                    mapOf("id" to "$id$pid", "rolesEn" to listOf(en), "rolesRu" to listOf(ru), "person" to person(site.ref("p$pid")!!))
                }
            },
            "characterRoles" to {
                t.tuples("characters").map { (cid, en) ->
                    mapOf("id" to "$id$cid", "rolesEn" to listOf(en), "rolesRu" to listOf(ROLE_RU[en]), "character" to character(site.ref("c$cid")!!))
                }
            },
            "related" to {
                site.related(t).mapIndexed { i, (kind, e) ->
                    val view = title(e, uid)
                    mapOf("id" to "$id$i", "relationKind" to kind, "relationText" to (RELATION_RU[kind] ?: kind),
                        "anime" to view.takeIf { site.isAnime(e) }, "manga" to view.takeIf { !site.isAnime(e) })
                }
            },
            "chronology" to { site.component(t, true).map { title(it, uid) } },
            "videos" to t.tuples("videos").mapIndexed { i, (kind, name, yt) ->
                mapOf("id" to "$id$i", "url" to "https://youtube.com/watch?v=$yt", "name" to name, "kind" to kind, "imageUrl" to "$base/system/videos/$yt.jpg")
            },
            "screenshots" to (1..t.l("screenshots")).map {
                mapOf("id" to "$id$it", "originalUrl" to "$base/system/screenshots/original/${id}_$it.jpg", "x332Url" to "$base/system/screenshots/x332/${id}_$it.jpg")
            },
            "scoresStats" to { site.stats(t, false).map { mapOf("score" to it.key.toLong(), "count" to it.value) } },
            "statusesStats" to { site.stats(t, true).map { mapOf("status" to it.key, "count" to it.value) } },
            "userRate" to { site.rateOf(uid, t)?.let { it + mapOf("createdAt" to it["created_at"], "updatedAt" to it["updated_at"]) } }
        )
    }

    private fun person(p: M) = p + ("poster" to poster(p))

    private fun character(c: M) = person(c) + ("topic" to topic(c))

    private fun user(u: M) = site.userBrief(u) + mapOf("avatarUrl" to "$base/system/users/x160/${u["id"]}.png", "lastOnlineAt" to u["last_online_at"])
}
