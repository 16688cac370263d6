// Stand-in for the catalogue site (shikimori.one): its data, the answers computed from it, and its REST API.
package org.cyvolor.shikiapp.stub

import kotlinx.serialization.json.*
import java.net.URLEncoder
import java.time.LocalDate
import java.time.ZoneOffset

typealias M = Map<String, Any?>

fun JsonElement.plain(): Any? = when (this) {
    is JsonObject -> mapValues { it.value.plain() }
    is JsonArray -> map { it.plain() }
    JsonNull -> null
    is JsonPrimitive -> if (isString) content else booleanOrNull ?: longOrNull ?: double
}

fun Any?.json(): JsonElement = when (this) {
    null -> JsonNull
    is Map<*, *> -> JsonObject(entries.associate { it.key.toString() to it.value.json() })
    is Iterable<*> -> JsonArray(map { it.json() })
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    else -> JsonPrimitive(toString())
}

fun M.s(k: String) = this[k] as String?
fun M.l(k: String) = (this[k] as Number?)?.toLong() ?: 0L
fun M.list(k: String) = this[k] as List<*>? ?: emptyList<Any?>()
fun M.rows(k: String) = list(k).map { it as M }
fun M.tuples(k: String) = list(k).map { it as List<*> }

/** A site filter: comma-separated terms, `!term` excludes; [all] needs every plain term. */
fun match(spec: Any?, all: Boolean = false, has: (String) -> Boolean): Boolean {
    val (neg, pos) = spec?.toString().orEmpty().split(',').filter { it.isNotBlank() }.partition { it.startsWith('!') }
    return (pos.isEmpty() || if (all) pos.all(has) else pos.any(has)) && neg.none { has(it.drop(1)) }
}

/** `2024`, `2020_2024` or `summer_2024` against a `yyyy-mm-dd` date. */
fun inSeason(term: String, date: String?): Boolean {
    val (y, m) = (date ?: return false).take(4).toInt() to date.substring(5, 7).toInt()
    val p = term.split('_')
    return when {
        p.size == 1 -> y == term.toIntOrNull()
        p[0][0].isDigit() -> y in p[0].toInt()..p[1].toInt()
        else -> (if (m == 12) y + 1 else y) == p[1].toIntOrNull() && m % 12 / 3 == listOf("winter", "spring", "summer", "fall").indexOf(p[0])
    }
}

val INVERSE = mapOf("sequel" to "prequel", "prequel" to "sequel", "side_story" to "parent_story", "parent_story" to "side_story")
val RELATION_RU = mapOf("adaptation" to "Адаптация", "sequel" to "Продолжение", "prequel" to "Предыстория", "side_story" to "Другая история", "parent_story" to "Изначальная история")
val ROLE_RU = mapOf("Main" to "Главная", "Supporting" to "Второстепенная")
val TYPES = mapOf('a' to "Anime", 'm' to "Manga", 'c' to "Character", 'p' to "Person")
val DIRS = mapOf('a' to "animes", 'm' to "mangas", 'c' to "characters", 'p' to "people")

class Site(private val server: StandInServer) {
    private val d = server.data
    private fun rows(k: String, p: Char) = d.rows(k).mapIndexed { i, e -> e + mapOf("ref" to "$p${e["id"]}", "topic" to (DIRS.keys.indexOf(p) + 1) * 1000 + i + 1) }
    val animes = rows("animes", 'a')
    val mangas = rows("mangas", 'm')
    val characters = rows("characters", 'c')
    val people = rows("people", 'p')
    val users = d.rows("users")
    private val byRef = (animes + mangas + characters + people).associateBy { it["ref"] }
    // Entry topics (id = the entry's "topic"), then news and update topics from data.json
    val topics = byRef.values.map {
        mapOf("id" to it["topic"], "forum" to "animanga", "title" to name(it), "user" to TEST_USER, "linked" to it["ref"],
            "created_at" to "2024-01-01T00:00:00.000+03:00", "type" to "Topics::EntryTopics::${type(it)}Topic")
    } + d.rows("topics")
    val base get() = server.url

    fun ref(r: Any?) = byRef[r]
    fun type(e: M) = TYPES[e.s("ref")!![0]]!!
    fun isAnime(e: M) = e.s("ref")!![0] == 'a'
    fun name(e: M) = e.s("russian") ?: e.s("name")
    fun user(id: Any?) = users.first { it["id"] == id }
    fun dir(e: M) = if (e["kind"] == "light_novel" || e["kind"] == "novel") "ranobe" else DIRS[e.s("ref")!![0]]!!
    fun path(e: M) = "/${dir(e)}/${e["id"]}-" + e.s("name")!!.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-')
    fun image(e: M, size: String) = "/system/${DIRS[e.s("ref")!![0]]}/$size/${e["id"]}.jpg"
    // Only entity links, the b, i, s and u tags and line breaks become HTML here. The real site's
    // BBCode also renders tags such as spoilers, quotes, links and images, and in this stub those
    // stay as plain text.
    fun html(s: String?) = s?.replace(Regex("\\[(anime|manga|character|person)=(\\d+)](.*?)\\[/\\1]")) {
        val (kind, id, text) = it.destructured
        "<a href=\"$base/${if (kind == "person") "people" else kind + "s"}/$id\" class=\"bubbled b-link\">$text</a>"
    }?.replace(Regex("\\[(/?)([bisu])]"), "<$1$2>")?.replace("\n", "<br>")
    fun genres(t: M) = t.list("genres").map { g -> d.tuples("genres").first { it[0] == g } }.map { (id, n, ru) -> mapOf("id" to id, "name" to n, "russian" to ru) }
    fun named(k: String, t: M) = t.list(k).map { id -> d.tuples(k).first { it[0] == id } }.map { mapOf("id" to it[0], "name" to it[1]) }

    fun related(t: M) = d.tuples("relations").mapNotNull { (from, kind, to) ->
        when (t["ref"]) {
            from -> kind as String to ref(to)!!
            to -> (INVERSE[kind] ?: kind as String) to ref(from)!!
            else -> null
        }
    }

    /** Titles reachable over relations (of [t]'s type only when [sameType]), oldest first. */
    fun component(t: M, sameType: Boolean): List<M> {
        val seen = linkedSetOf(t)
        val queue = ArrayDeque(seen)
        while (queue.isNotEmpty()) related(queue.removeFirst()).map { it.second }
            .filter { !sameType || isAnime(it) == isAnime(t) }.forEach { if (seen.add(it)) queue.add(it) }
        return seen.sortedBy { it.s("aired_on") }
    }

    fun franchise(t: M) = component(t, false).takeIf { it.size > 1 }?.first()?.s("name")?.lowercase()?.replace(Regex("[^a-z0-9]+"), "_")?.trim('_')

    fun similar(t: M): List<M> {
        val own = component(t, true)
        return (if (isAnime(t)) animes else mangas).filter { it !in own }.map { it to it.list("genres").count(t.list("genres")::contains) }
            .filter { it.second > 0 }.sortedWith(compareByDescending<Pair<M, Int>> { it.second }.thenByDescending { it.first["score"] as Double }).map { it.first }
    }

    fun rates(t: M) = server.rates.filter { it["target_id"] == t["id"] && it["target_type"] == type(t) }
    fun rateOf(uid: Long, t: M) = rates(t).find { it["user_id"] == uid }
    fun favoured(uid: Long, type: String, id: Any?, kind: String = "") = "$uid:$type:$id:$kind" in server.favourites

    /** Counts in data.json plus the rates clients keep, by status or by score. */
    fun stats(t: M, byStatus: Boolean): Map<String, Long> {
        val counts = (t[if (byStatus) "statuses" else "scores"] as M? ?: emptyMap()).mapValues { it.value as Long }.toMutableMap()
        rates(t).filter { byStatus || it.l("score") > 0 }.forEach { counts.merge((if (byStatus) it["status"] else it["score"]).toString(), 1L, Long::plus) }
        return counts
    }

    /** The catalogue query: filters, then `order`, `page` and `limit`. */
    fun query(list: List<M>, a: M): List<M> {
        val found = list.filter { t ->
            match(a["ids"]) { it == t["id"].toString() } && match(a["kind"]) { it == t["kind"] } && match(a["status"]) { it == t["status"] } &&
                match(a["genre"], true) { it.toLongOrNull() in t.list("genres") } && match(a["publisher"]) { it.toLongOrNull() in t.list("publishers") } &&
                match(a["season"]) { inSeason(it, t.s("aired_on")) } &&
                (a["search"] as String?).let { q -> q == null || listOf("name", "russian", "english", "japanese").any { t.s(it)?.contains(q, true) == true } }
        }
        return page(when (a["order"]) {
            "id", "created_at_desc" -> found.sortedBy { it.l("id") }
            "id_desc", "created_at" -> found.sortedByDescending { it.l("id") }
            "kind", "name", "status" -> found.sortedBy { it.s(a["order"] as String) }
            "popularity" -> found.sortedByDescending { stats(it, true).values.sum() }
            "aired_on" -> found.sortedByDescending { it.s("aired_on") }
            "episodes" -> found.sortedByDescending { it.l("episodes") + it.l("chapters") }
            "random", "ranked_random" -> found.shuffled()
            else -> found.sortedByDescending { it["score"] as Double }
        }, a)
    }

    fun page(list: List<M>, a: M, max: Int = 50): List<M> {
        val limit = (a["limit"]?.toString()?.toIntOrNull() ?: 2).coerceIn(1, max)
        return list.drop(((a["page"]?.toString()?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * limit).take(limit)
    }

    fun writeRate(rate: MutableMap<String, Any?>, fields: M): MutableMap<String, Any?> {
        if (rate["id"] == null) rate += mapOf("id" to (server.rates.maxOfOrNull { it.l("id") } ?: 0) + 1, "score" to 0L, "status" to "planned",
            "episodes" to 0L, "chapters" to 0L, "volumes" to 0L, "rewatches" to 0L, "text" to null, "created_at" to now())
        fields.forEach { (k, v) -> rate[k] = if (k in setOf("id", "user_id", "target_id", "score", "episodes", "chapters", "volumes", "rewatches")) v.toString().toLong() else v }
        rate["text_html"] = html(rate.s("text"))
        rate["updated_at"] = now()
        return rate
    }

    // REST shapes
    fun brief(e: M): M {
        val b = mapOf("id" to e["id"], "name" to e["name"], "russian" to e["russian"], "url" to path(e),
            "image" to listOf("original", "preview", "x96", "x48").associateWith { image(e, it) })
        val c = e.s("ref")!![0]
        return if (c !in "am") b else b + mapOf("kind" to e["kind"], "score" to e["score"].toString(), "status" to e["status"],
            "aired_on" to e["aired_on"], "released_on" to e["released_on"]) +
            if (c == 'a') mapOf("episodes" to e["episodes"], "episodes_aired" to e["episodes_aired"]) else mapOf("volumes" to e["volumes"], "chapters" to e["chapters"])
    }

    fun userBrief(u: M): M = mapOf("id" to u["id"], "nickname" to u["nickname"], "avatar" to "$base/system/users/x48/${u["id"]}.png",
        "image" to listOf(160, 148, 80, 64, 48, 32, 16).associate { "x$it" to "$base/system/users/x$it/${u["id"]}.png" },
        "last_online_at" to u["last_online_at"], "url" to "$base/" + URLEncoder.encode(u.s("nickname"), Charsets.UTF_8))

    fun title(t: M, uid: Long): M = brief(t) + mapOf(
        "description_html" to html(t.s("description")), "franchise" to franchise(t), "favoured" to favoured(uid, type(t), t["id"]),
        "topic_id" to t["topic"], "genres" to genres(t).map { it + mapOf("kind" to "genre", "entry_type" to type(t)) },
        if (isAnime(t)) "studios" to named("studios", t) else "publishers" to named("publishers", t), "user_rate" to rateOf(uid, t)
    )

    fun franchiseGraph(t: M): M {
        val nodes = component(t, true)
        val links = nodes.flatMap { s -> related(s).filter { it.second in nodes }.map { s to it } }.mapIndexed { i, (s, r) ->
            mapOf("id" to i + 1, "source_id" to s["id"], "target_id" to r.second["id"], "source" to nodes.indexOf(s),
                "target" to nodes.indexOf(r.second), "weight" to nodes.size, "relation" to r.first)
        }
        return mapOf("links" to links, "current_id" to t["id"], "nodes" to nodes.map { n ->
            mapOf("id" to n["id"], "date" to LocalDate.parse(n.s("aired_on")).atStartOfDay().toEpochSecond(ZoneOffset.UTC), "name" to name(n),
                "image_url" to base + image(n, "x96"), "url" to base + path(n), "year" to n.s("aired_on")!!.take(4).toInt(), "kind" to n["kind"],
                "weight" to links.count { it["source_id"] == n["id"] || it["target_id"] == n["id"] })
        })
    }

    fun titlesWith(key: String, id: Any?) = (animes + mangas).mapNotNull { t -> t.tuples(key).find { it[0] == id }?.let { t to it } }

    fun character(c: M, uid: Long): M {
        val (animes, mangas) = titlesWith("characters", c["id"]).partition { isAnime(it.first) }
        return brief(c) + mapOf("altname" to c["altname"], "japanese" to c["japanese"],
            "description_html" to html(c.s("description")), "favoured" to favoured(uid, "Character", c["id"]), "topic_id" to c["topic"],
            "seyu" to c.list("seyu").map { brief(ref("p$it")!!) }) +
            listOf("animes" to animes, "mangas" to mangas).associate { (k, v) -> k to v.map { (t, r) -> brief(t) + mapOf("roles" to listOf(r[1]), "role" to r[1]) } }
    }

    fun person(p: M, uid: Long): M {
        val voiced = characters.filter { p["id"] in it.list("seyu") }
        val works = titlesWith("staff", p["id"])
        val flags = mapOf("seyu" to voiced.isNotEmpty(), "mangaka" to works.any { !isAnime(it.first) }, "producer" to works.any { isAnime(it.first) })
        return brief(p) + mapOf("japanese" to p["japanese"], "website" to (p["website"] ?: ""), "topic_id" to p["topic"],
            "roles" to voiced.map { c -> mapOf("characters" to listOf(brief(c)), "animes" to titlesWith("characters", c["id"]).map { it.first }.filter(::isAnime).map(::brief)) },
            "works" to works.map { (t, r) -> mapOf("anime" to brief(t).takeIf { isAnime(t) }, "manga" to brief(t).takeUnless { isAnime(t) }, "role" to r[2]) },
            "person_favoured" to favoured(uid, "Person", p["id"], "person")
        ) + flags + flags.mapKeys { "${it.key}_favoured" }.mapValues { favoured(uid, "Person", p["id"], it.key.substringBefore('_')) }
    }

    fun topic(t: M): M {
        val linked = ref(t["linked"])
        val forum = t.s("forum") ?: "news"
        val images = (1..t.l("images")).joinToString("") {
            "<a class=\"b-image\" href=\"$base/system/user_images/original/${t["id"]}_$it.jpg\"><img src=\"$base/system/user_images/preview/${t["id"]}_$it.jpg\"></a>"
        }
        return mapOf("id" to t["id"], "topic_title" to (t["title"] ?: linked?.let(::name)), "body" to (t["body"] ?: ""), "html_body" to html(t.s("body")).orEmpty(),
            "html_footer" to if (images.isEmpty()) "" else "<div class=\"b-shiki_wall\">$images</div>", "created_at" to t["created_at"],
            "comments_count" to d.rows("comments").count { it["topic"] == t["id"] }, "forum" to mapOf("id" to if (forum == "news") 20 else 1, "permalink" to forum),
            "user" to userBrief(user(t["user"] ?: TEST_USER)), "type" to (t["type"] ?: "Topics::NewsTopic"), "linked_id" to linked?.get("id"),
            "linked_type" to linked?.let(::type), "linked" to linked?.let(::brief), "event" to t["event"], "episode" to t["episode"])
    }

    private fun notFound(): Nothing = halt(404, mapOf("message" to "Resource not found", "code" to 404))
    // Finds a rate by id alone, without checking its owner. So the PATCH and DELETE routes let any
    // signed-in user change or remove another user's rate, which the real site refuses.
    private fun rate(id: String) = server.rates.find { it["id"] == id.toLong() } ?: notFound()
    private fun title(kind: String, id: String) = ref("${kind[0]}$id") ?: notFound()
    private fun byDate(list: List<M>, r: Req) = page(list.sortedByDescending { it.s("created_at") }, r.q, 30)
    private fun favourite(r: Req, type: String, id: String, kind: String, add: Boolean): M {
        val key = "${r.uid(true)}:${type.replace("Ranobe", "Manga")}:$id:${if (type == "Person" && kind in setOf("", "common")) "person" else kind}"
        if (add) server.favourites += key else server.favourites -= key
        return mapOf("success" to true, "notice" to if (add) "Добавлено в избранное" else "Удалено из избранного")
    }

    private fun on(method: String, path: String, handler: (Req, List<String>) -> Any?) = Triple(method, Regex(path), handler)

    val routes = listOf(
        // Catalogue lists and searches
        on("GET", "/api/(animes|mangas|ranobe)") { r, (k) ->
            query(if (k == "animes") animes else mangas.filter { (dir(it) == "ranobe") == (k == "ranobe") }, r.q).map(::brief)
        },
        on("GET", "/api/(characters|people)/search") { r, (k) ->
            (if (k == "people") people else characters).filter { e ->
                listOf("name", "russian", "japanese").any { e.s(it)?.contains(r.q["search"].orEmpty(), true) == true }
            }.map(::brief)
        },
        on("GET", "/api/(animes|mangas)/(\\d+)") { r, (k, id) -> title(title(k, id), r.uid(false)) },
        on("GET", "/api/(animes|mangas)/(\\d+)/franchise") { _, (k, id) -> franchiseGraph(title(k, id)) },
        on("GET", "/api/(animes|mangas)/(\\d+)/similar") { _, (k, id) -> similar(title(k, id)).map(::brief) },
        on("GET", "/api/characters/(\\d+)") { r, (id) -> character(ref("c$id") ?: notFound(), r.uid(false)) },
        on("GET", "/api/people/(\\d+)") { r, (id) -> person(ref("p$id") ?: notFound(), r.uid(false)) },
        on("GET", "/api/topics/updates") { r, _ ->
            byDate(topics.filter { it["event"] != null }, r).map {
                mapOf("id" to it["id"], "linked" to brief(ref(it["linked"])!!), "event" to it["event"], "episode" to it["episode"],
                    "created_at" to it["created_at"], "url" to "$base/forum/news/${it["id"]}")
            }
        },
        on("GET", "/api/topics") { r, _ -> byDate(topics.filter { r.q["forum"] in setOf(null, "all", it["forum"]) }, r).map(::topic) },
        on("GET", "/api/topics/(\\d+)") { _, (id) -> topic(topics.find { it["id"] == id.toLong() } ?: notFound()) },
        on("GET", "/api/comments") { r, _ ->
            val list = d.rows("comments").filter { it["topic"].toString() == r.q["commentable_id"] }.sortedBy { it.s("created_at") }
            page(if (r.q["desc"] == "0") list else list.reversed(), r.q, 30).map {
                mapOf("id" to it["id"], "user_id" to it["user"], "commentable_id" to it["topic"], "commentable_type" to "Topic", "body" to it["body"],
                    "html_body" to html(it.s("body")), "created_at" to it["created_at"], "is_offtopic" to false, "user" to userBrief(user(it["user"])))
            }
        },
        on("GET", "/api/users/whoami") { r, _ ->
            val u = user(r.uid(true))
            userBrief(u) + listOf("name", "sex", "website", "birth_on", "locale").associateWith { u[it] } +
                ("full_years" to u.s("birth_on")?.let { LocalDate.parse(it).until(LocalDate.now()).years })
        },
        on("GET", "/api/users/sign_out") { r, _ ->
            server.tokens -= r.headers.getFirst("Authorization").orEmpty().removePrefix("Bearer").trim()
            Res(200, "signed out".toByteArray(), "text/plain; charset=utf-8")
        },
        on("POST", "/api/v2/user_rates") { r, _ ->
            val uid = r.uid(true)
            val f = r.data["user_rate"] as M? ?: halt(422, listOf("user_rate is missing"))
            val old = server.rates.find { it["user_id"] == uid && it["target_id"] == f["target_id"].toString().toLong() && it["target_type"] == f["target_type"] }
            val rate = writeRate(old ?: mutableMapOf(), f + ("user_id" to uid))
            if (old == null) server.rates += rate
            json(rate, if (old == null) 201 else 200)
        },
        on("GET", "/api/v2/user_rates/(\\d+)") { _, (id) -> rate(id) },
        on("PATCH", "/api/v2/user_rates/(\\d+)") { r, (id) -> r.uid(true).let { writeRate(rate(id), r.data["user_rate"] as M? ?: emptyMap()) } },
        on("DELETE", "/api/v2/user_rates/(\\d+)") { r, (id) -> r.uid(true).let { server.rates -= rate(id); Res(204) } },
        on("POST", "/api/favorites/(\\w+)/(\\d+)/?(\\w*)") { r, (type, id, kind) -> favourite(r, type, id, kind, true) },
        on("DELETE", "/api/favorites/(\\w+)/(\\d+)/?(\\w*)") { r, (type, id, kind) -> favourite(r, type, id, kind, false) }
    )
}
