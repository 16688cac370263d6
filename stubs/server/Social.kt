// Stand-in for the site's profiles, rate lists, mail and clubs (shikimori.one): computed from data.json;
// club members and messages are kept in memory.
package org.cyvolor.shikiapp.stub

val STATUSES = listOf("planned", "watching", "rewatching", "completed", "on_hold", "dropped")
val STATUS_RU = STATUSES.zip(listOf("В планах", "Смотрю", "Пересматриваю", "Просмотрено", "Отложено", "Брошено")).toMap()

class Social(private val server: StandInServer) {
    private val site = server.site
    private val clubs = server.data.rows("clubs")
    private val members = mutableMapOf<Any?, MutableSet<Any?>>()
    private val messages = mutableListOf<M>()

    /** Members from data.json; mail: each news topic as site news, each friend as a notification. */
    fun reset() {
        messages.clear()
        clubs.forEach { members[it["id"]] = it.list("members").toMutableSet() }
        for (u in site.users) {
            site.topics.filter { it["forum"] == "news" }.forEach { message("SiteNews", it["user"], u["id"], it.s("title")) }
            u.list("friends").forEach { message("FriendRequest", it, u["id"], "теперь в друзьях") }
        }
    }

    private fun find(list: List<M>, id: Any?) = list.find { it["id"] == id.toString().toLong() } ?: halt(404, mapOf("code" to 404))
    private fun user(id: Any?) = site.userBrief(find(site.users, id))
    private fun club(id: String) = find(clubs, id)
    private fun members(id: String) = members[club(id)["id"]]!!
    private fun title(rate: M) = site.ref((if (rate["target_type"] == "Anime") "a" else "m") + rate["target_id"])
    private fun ratesOf(uid: String) = server.rates.filter { it["user_id"] == uid.toLong() }.mapNotNull { r -> title(r)?.let { r to it } }
    private fun group(m: M) = mapOf("Private" to "private", "SiteNews" to "news")[m["kind"]] ?: "notifications"
    private fun titles(id: String) = club(id).let { c -> c.list("animes").mapNotNull { site.ref("a$it") } + c.list("mangas").mapNotNull { site.ref("m$it") } }
    private fun message(kind: String, from: Any?, to: Any?, body: String?) = mapOf("id" to (messages.maxOfOrNull { it.l("id") } ?: 0) + 1,
        "kind" to kind, "from" to from, "to" to to, "body" to body, "created_at" to now()).also { messages += it }
    private fun clubJson(c: M) = mapOf("id" to c["id"], "name" to c["name"], "logo" to mapOf("original" to "${site.base}/system/clubs/original/${c["id"]}.png"))

    private fun on(method: String, path: String, handler: (Req, List<String>) -> Any?) = Triple(method, Regex("/api/$path"), handler)
    private fun list(path: String, handler: (Req, List<String>) -> List<M>) = on("GET", path) { r, g -> site.page(handler(r, g), r.q, 100) }

    val routes = listOf(
        on("GET", "users/(\\d+)") { r, (id) ->
            val u = find(site.users, id)
            // Here stats holds only per-status counts, while the real profile also gives score,
            // type and rating breakdowns and more.
            site.userBrief(u) + mapOf("in_friends" to (r.uid(false) in u.list("friends")), "last_online" to u["last_online_at"],
                "stats" to mapOf("statuses" to mapOf("anime" to "Anime", "manga" to "Manga").mapValues { (_, type) ->
                    STATUSES.map { s -> mapOf("name" to s, "size" to server.rates.count { it["user_id"] == u["id"] && it["target_type"] == type && it["status"] == s }) }
                }))
        },
        on("GET", "users/(\\d+)/clubs") { _, (id) -> clubs.filter { id.toLong() in members[it["id"]]!! }.map(::clubJson) },
        list("users/(\\d+)/friends") { _, (id) -> find(site.users, id).list("friends").map(::user) },
        on("GET", "users/(\\d+)/favourites") { _, (id) ->
            listOf("animes", "mangas", "ranobe", "characters", "people", "mangakas", "seyu", "producers").associateWith { k ->
                server.favourites.map { it.split(':') }.filter { it[0] == id }.mapNotNull { (_, type, tid, kind) ->
                    site.ref("${type[0].lowercaseChar()}$tid")?.takeIf { k == if (type != "Person") site.dir(it) else mapOf("person" to "people", "seyu" to "seyu")[kind] ?: "${kind}s" }
                }.map { mapOf("id" to it["id"], "name" to it["name"], "russian" to it["russian"], "image" to site.image(it, "x64")) }
            }
        },
        list("users/(\\d+)/history") { _, (id) ->
            ratesOf(id).sortedByDescending { it.first.s("updated_at") }.map { (rate, t) ->
                mapOf("id" to rate["id"], "created_at" to rate["updated_at"], "description" to STATUS_RU[rate["status"]], "target" to site.brief(t))
            }
        },
        on("GET", "users/(\\d+)/(anime|manga)_rates") { _, (id, kind) ->
            ratesOf(id).filter { site.isAnime(it.second) == (kind == "anime") }.map { (rate, t) -> rate + (kind to site.brief(t)) }
        },
        // The bearer's own mail
        list("users/(\\d+)/messages") { r, _ ->
            val uid = r.uid(true)
            messages.filter { group(it) == r.q["type"] && (it["to"] == uid || it["kind"] == "Private" && it["from"] == uid) }.reversed()
                .map { it + mapOf("html_body" to site.html(it.s("body")), "from" to user(it["from"]), "to" to user(it["to"])) }
        },
        on("GET", "users/(\\d+)/unread_messages") { r, _ ->
            val uid = r.uid(true)
            mapOf("messages" to "private", "news" to "news", "notifications" to "notifications").mapValues { (_, g) -> messages.count { it["to"] == uid && group(it) == g } }
        },
        on("POST", "messages") { r, _ ->
            val m = r.data["message"] as M
            if (m.l("from_id") != r.uid(true)) halt(403, mapOf("code" to 403))
            json(message("Private", m.l("from_id"), find(site.users, m["to_id"])["id"], m.s("body")), 201)
        },
        on("POST", "messages/delete_all") { r, _ -> r.uid(true).let { uid -> messages.removeAll { it["to"] == uid && group(it) == r.data["type"] } } },
        // The last episode or chapter completes the rate
        on("POST", "v2/user_rates/(\\d+)/increment") { r, (id) ->
            val rate = server.rates.find { it["id"] == id.toLong() && it["user_id"] == r.uid(true) } ?: halt(404, mapOf("code" to 404))
            val k = if (rate["target_type"] == "Anime") "episodes" else "chapters"
            val n = rate.l(k) + 1
            json(site.writeRate(rate, mapOf(k to n) + if (n == title(rate)?.l(k)) mapOf("status" to "completed") else emptyMap()), 201)
        },
        on("GET", "clubs/(\\d+)") { r, (id) ->
            val c = club(id)
            val uid = r.uid(false)
            clubJson(c) + mapOf("description_html" to site.html(c.s("description")), "topic_id" to 5000 + c.l("id"),
                "user_role" to if (uid == c["owner"]) "admin" else "member".takeIf { uid in members(id) })
        },
        list("clubs/(\\d+)/members") { _, (id) -> members(id).map(::user) },
        list("clubs/(\\d+)/(animes|mangas|ranobe|characters)") { _, (id, k) ->
            val titles = titles(id)
            (if (k != "characters") titles.filter { site.dir(it) == k }
            else site.characters.filter { ch -> titles.any { t -> t.tuples("characters").any { it[0] == ch["id"] } } }).map(site::brief)
        },
        // The club's pictures: its titles' posters
        list("clubs/(\\d+)/images") { _, (id) ->
            titles(id).mapIndexed { i, t -> mapOf("id" to i + 1, "main_url" to site.base + site.image(t, "x96"), "original_url" to site.base + site.image(t, "original")) }
        },
        // Linked clubs: those sharing a member
        list("clubs/(\\d+)/clubs") { _, (id) -> clubs.filter { it["id"] != id.toLong() && members[it["id"]]!!.any(members(id)::contains) }.map(::clubJson) },
        on("POST", "clubs/(\\d+)/(join|leave)") { r, (id, action) -> r.uid(true).let { if (action == "join") members(id) += it else members(id) -= it } }
    )
}
