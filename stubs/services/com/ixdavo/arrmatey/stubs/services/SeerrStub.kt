// Stand-in for a Seerr (request manager) server's API under /api/v1, with only what SeerrClientImpl
// calls: status, auth/me, users, discover and search over a small in-memory catalogue, movie/tv
// details with a series' seasons, a person's details and combined credits, requests (list with filter and paging, count, create, approve/decline, delete), issues
// (list, count, details, create, comment, resolve/reopen), media (mark available, delete file,
// clear) and the Radarr/Sonarr servers with their profiles and root folders. Requests need the X-Api-Key header (403 otherwise), or
// the session of a sign-in (auth/local, auth/jellyfin, auth/plex against [SeerrStub.accounts]) as its
// connect.sid cookie or bearer token.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.util.concurrent.atomic.AtomicLong

class SeerrStub(private val apiKey: String) : ServiceStub() {
    /** [date]: its release or first air date (yyyy-MM-dd), which the upcoming feeds filter on. */
    class Title(val tmdbId: Long, val mediaType: String, val title: String, val seasons: Int = 0, val date: String? = null)
    class Request(
        val id: Long, val mediaId: Long, val type: String, var status: Int, val is4k: Boolean,
        /** What a request of the run asked for: the series' seasons, the server, its profile and root folder. */
        val seasons: List<Int> = emptyList(), val serverId: Long? = null, val profileId: Long? = null, val rootFolder: String? = null,
    )
    class Issue(val id: Long, val mediaId: Long, val issueType: Int, var status: Int, val comments: MutableList<String>)
    class Media(val id: Long, val tmdbId: Long, val mediaType: String, var status: Int = 2)
    /** One title of a person's credits: a cast role ([character]) or a crew one ([job]). */
    class Credit(val tmdbId: Long, val mediaType: String, val title: String, val character: String? = null, val job: String? = null)

    val catalogue = mutableListOf<Title>()
    val requests = linkedMapOf<Long, Request>()
    val issues = linkedMapOf<Long, Issue>()
    val media = linkedMapOf<Long, Media>()
    /** A Radarr or Sonarr server of the request service, with its quality profiles (id to name) and root folders. */
    class Server(val id: Long, val name: String, val isDefault: Boolean, val profiles: List<Pair<Long, String>>, val rootFolders: List<String>)
    /** The servers of each kind ("radarr", "sonarr"); with none given, one default server of that name. */
    val serversByKind = linkedMapOf<String, MutableList<Server>>()
    /** The credits of each person of the catalogue (a Title of media type "person"), by its id. */
    val credits = linkedMapOf<Long, MutableList<Credit>>()
    private val ids = AtomicLong(0)
    /** Who may sign in: [kind] "local" (by email), "jellyfin" (by user name) or "plex" (by token, no password). */
    class Account(val kind: String, val login: String, val password: String, val displayName: String)
    val accounts = mutableListOf<Account>()
    private val sessions = java.util.concurrent.ConcurrentHashMap<String, Account>()

    init {
        route("GET", "/api/v1/status") { buildJsonObject { put("version", "2.7.3"); put("commitTag", "local") } }
        route("GET", "/api/v1/auth/me") { req -> session(req)?.let { user(it) } ?: admin() }
        route("POST", "/api/v1/auth/local") { req -> signIn("local", req.json["email"], req.json["password"]) }
        route("POST", "/api/v1/auth/jellyfin") { req -> signIn("jellyfin", req.json["username"], req.json["password"]) }
        route("POST", "/api/v1/auth/plex") { req -> signIn("plex", req.json["authToken"], null) }
        /**
         * Lists only the admin, with no paging; the entries of accounts never appear, whereas
         * Seerr lists all its users.
         */
        route("GET", "/api/v1/user") { buildJsonObject { put("pageInfo", pageInfo(1, 1)); put("results", JsonArray(listOf(admin()))) } }
        /**
         * Results carry only id, mediaType and title or name, drawn from the catalogue rather than
         * from TMDB as in Seerr; pages hold 20.
         */
        route("GET", "/api/v1/discover/trending") { req -> page(req, catalogue) }
        route("GET", "/api/v1/discover/movies") { req -> page(req, catalogue.filter { it.mediaType == "movie" && it.from(req.param("primaryReleaseDateGte")) }) }
        route("GET", "/api/v1/discover/tv") { req -> page(req, catalogue.filter { it.mediaType == "tv" && it.from(req.param("firstAirDateGte")) }) }
        route("GET", "/api/v1/search") { req ->
            val query = req.param("query").orEmpty()
            page(req, catalogue.filter { it.title.contains(query, ignoreCase = true) })
        }
        route("GET", "/api/v1/movie/{}") { req -> details(req.pathParams[0].toLong(), "movie") }
        route("GET", "/api/v1/tv/{}") { req -> details(req.pathParams[0].toLong(), "tv") }
        route("GET", "/api/v1/person/{}") { req ->
            val id = req.pathParams[0].toLong()
            val person = catalogue.firstOrNull { it.tmdbId == id && it.mediaType == "person" } ?: throw ServiceError(404, "Unable to retrieve person.")
            buildJsonObject { put("id", id); put("name", person.title); put("knownForDepartment", "Acting") }
        }
        route("GET", "/api/v1/person/{}/combined_credits") { req ->
            val id = req.pathParams[0].toLong()
            val (cast, crew) = synchronized(credits) { credits[id].orEmpty().toList() }.partition { it.job == null }
            buildJsonObject {
                put("id", id)
                put("cast", JsonArray(cast.map { it.toJson() }))
                put("crew", JsonArray(crew.map { it.toJson() }))
            }
        }
        route("GET", "/api/v1/tv/{}/season/{}") { req ->
            val title = catalogue.firstOrNull { it.tmdbId == req.pathParams[0].toLong() && it.mediaType == "tv" }
            val number = req.pathParams[1].toInt()
            if (title == null || number !in 1..title.seasons) throw ServiceError(404, "Unable to retrieve season.")
            // No episodes are returned, where Seerr's season details list them.
            buildJsonObject { put("id", title.tmdbId * 100 + number); put("seasonNumber", number); put("name", "Season $number") }
        }

        route("GET", "/api/v1/request") { req ->
            val filter = req.param("filter") ?: "all"
            val take = req.param("take")?.toInt() ?: 20
            val skip = req.param("skip")?.toInt() ?: 0
            // Only all, pending, approved and declined select anything; Seerr also filters on
            // states such as available and processing.
            val all = synchronized(requests) { requests.values.filter { filter == "all" || statusName(it.status) == filter } }
            buildJsonObject {
                // Example: take 10 and skip 20 give page 3, and 45 requests give 3 pages, since
                // pages are counted in twenties whatever take is; Seerr would give 5.
                put("pageInfo", pageInfo(skip / take + 1, all.size))
                put("results", JsonArray(all.drop(skip).take(take).map { it.toJson() }))
            }
        }
        route("GET", "/api/v1/request/count") {
            // Only total, pending, approved and declined are counted; Seerr's count also gives
            // movie, tv, processing and available.
            synchronized(requests) {
                buildJsonObject {
                    put("total", requests.size)
                    put("pending", requests.values.count { it.status == 1 })
                    put("approved", requests.values.count { it.status == 2 })
                    put("declined", requests.values.count { it.status == 3 })
                }
            }
        }
        route("POST", "/api/v1/request") { req ->
            val tmdbId = req.json["mediaId"]!!.jsonPrimitive.long
            val type = req.json["mediaType"]!!.jsonPrimitive.content
            catalogue.firstOrNull { it.tmdbId == tmdbId && it.mediaType == type } ?: throw ServiceError(404, "Media not found")
            val mediaRow = mediaFor(tmdbId, type)
            // Each new request starts pending (1), and a second request for the same title is
            // stored too, where Seerr refuses a duplicate.
            val request = Request(
                nextId(), mediaRow.id, type, 1, req.json["is4k"]?.jsonPrimitive?.booleanOrNull ?: false,
                (req.json["seasons"] as? JsonArray)?.map { it.jsonPrimitive.int }.orEmpty(),
                req.json["serverId"]?.jsonPrimitive?.longOrNull, req.json["profileId"]?.jsonPrimitive?.longOrNull,
                req.json["rootFolder"]?.jsonPrimitive?.contentOrNull,
            )
            synchronized(requests) { requests[request.id] = request }
            ServiceResponse(201, request.toJson().toString())
        }
        route("POST", "/api/v1/request/{}/{}") { req ->
            val request = synchronized(requests) { requests[req.pathParams[0].toLong()] } ?: throw ServiceError(404, "Request not found")
            // Only the request's status changes; Seerr also sends an approved request on to Radarr
            // or Sonarr and updates the media's status.
            request.status = when (req.pathParams[1]) {
                "approve" -> 2
                "decline" -> 3
                else -> throw ServiceError(400, "Invalid status")
            }
            request.toJson()
        }
        route("DELETE", "/api/v1/request/{}") { req ->
            synchronized(requests) { requests.remove(req.pathParams[0].toLong()) } ?: throw ServiceError(404, "Request not found")
            Unit
        }

        route("GET", "/api/v1/issue") { req ->
            val filter = req.param("filter") ?: "all"
            // take and skip are ignored, and every match comes back on one page.
            val all = synchronized(issues) {
                issues.values.filter { filter == "all" || (filter == "open" && it.status == 1) || (filter == "resolved" && it.status == 2) }
            }
            buildJsonObject {
                put("pageInfo", pageInfo(1, all.size))
                put("results", JsonArray(all.map { it.toJson() }))
            }
        }
        route("GET", "/api/v1/issue/count") {
            synchronized(issues) {
                buildJsonObject {
                    put("total", issues.size)
                    put("open", issues.values.count { it.status == 1 })
                    put("closed", issues.values.count { it.status == 2 })
                }
            }
        }
        route("GET", "/api/v1/issue/{}") { req -> issue(req).toJson() }
        route("POST", "/api/v1/issue") { req ->
            val mediaId = req.json["mediaId"]!!.jsonPrimitive.long
            synchronized(media) { media[mediaId] } ?: throw ServiceError(404, "Media not found")
            val issue = Issue(nextId(), mediaId, req.json["issueType"]!!.jsonPrimitive.int, 1,
                mutableListOf(req.json["message"]!!.jsonPrimitive.content))
            synchronized(issues) { issues[issue.id] = issue }
            ServiceResponse(201, issue.toJson().toString())
        }
        route("POST", "/api/v1/issue/{}/comment") { req ->
            val issue = issue(req)
            issue.comments += req.json["message"]!!.jsonPrimitive.content
            issue.toJson()
        }
        route("POST", "/api/v1/issue/{}/{}") { req ->
            val issue = issue(req)
            issue.status = when (req.pathParams[1]) {
                "resolved" -> 2
                "open" -> 1
                else -> throw ServiceError(400, "Invalid status")
            }
            issue.toJson()
        }

        /**
         * Only the available state (5) is offered, and only the status changes; Seerr's media
         * status route takes other states too.
         */
        route("POST", "/api/v1/media/{}/available") { req -> mediaRow(req).status = 5; Unit }
        /**
         * Only the status goes back to 1; Seerr also deletes the file through the Radarr or Sonarr
         * server.
         */
        route("DELETE", "/api/v1/media/{}/file") { req -> mediaRow(req).status = 1; Unit }
        route("DELETE", "/api/v1/media/{}") { req ->
            synchronized(media) { media.remove(req.pathParams[0].toLong()) } ?: throw ServiceError(404, "Media not found")
            Unit
        }
        for (kind in listOf("radarr", "sonarr")) {
            route("GET", "/api/v1/service/$kind") { JsonArray(servers(kind).map { it.toJson() }) }
            route("GET", "/api/v1/service/$kind/{}") { req ->
                val server = servers(kind).firstOrNull { it.id == req.pathParams[0].toLong() } ?: throw ServiceError(404, "Server not found")
                buildJsonObject {
                    put("server", server.toJson())
                    put("profiles", JsonArray(server.profiles.map { (id, name) -> buildJsonObject { put("id", id); put("name", name) } }))
                    put("rootFolders", JsonArray(server.rootFolders.mapIndexed { i, path -> buildJsonObject { put("id", i + 1); put("path", path) } }))
                    put("tags", JsonArray(emptyList()))
                }
            }
        }
    }

    /**
     * The status route needs the key or a session here too, though Seerr answers it without
     * either.
     */
    override fun authenticate(request: ServiceRequest) {
        if (request.method == "POST" && request.path.startsWith("/api/v1/auth/")) return
        if (session(request) != null) return
        if (request.header("X-Api-Key") != apiKey) throw ServiceError(403, "You do not have permission to access this endpoint")
    }

    private fun session(request: ServiceRequest): Account? =
        (request.cookies["connect.sid"] ?: request.header("Authorization")?.removePrefix("Bearer "))?.let { sessions[it] }

    /** A new session for the account of [kind] with that login and password, given as the connect.sid cookie. */
    private fun signIn(kind: String, login: kotlinx.serialization.json.JsonElement?, password: kotlinx.serialization.json.JsonElement?): ServiceResponse {
        val account = synchronized(accounts) {
            accounts.firstOrNull {
                it.kind == kind && it.login == login?.jsonPrimitive?.content && it.password == (password?.jsonPrimitive?.content ?: "")
            }
        } ?: throw ServiceError(401, "Unauthorized")
        val sid = java.util.UUID.randomUUID().toString()
        sessions[sid] = account
        return ServiceResponse(200, user(account).toString(), headers = mapOf("Set-Cookie" to "connect.sid=$sid; Path=/"))
    }

    private fun user(account: Account) = buildJsonObject {
        put("id", 2 + synchronized(accounts) { accounts.indexOf(account) })
        put("displayName", account.displayName)
        put("email", if (account.kind == "local") account.login else "${account.login}@example.org")
        put("permissions", 32)
    }

    private fun admin() = buildJsonObject {
        put("id", 1)
        put("displayName", "Admin")
        put("email", "admin@example.org")
        put("permissions", 2)
    }

    private fun pageInfo(page: Int, results: Int) = buildJsonObject {
        put("page", page)
        put("pages", maxOf(1, (results + 19) / 20))
        put("results", results)
    }

    /** Whether the title comes out on or after [date] (ISO dates compare as text); no date asks for all. */
    private fun Title.from(date: String?) = date == null || (this.date != null && this.date >= date)

    private fun page(req: ServiceRequest, titles: List<Title>): JsonObject {
        val page = req.param("page")?.toInt() ?: 1
        return buildJsonObject {
            put("page", page)
            put("totalPages", maxOf(1, (titles.size + 19) / 20))
            put("totalResults", titles.size)
            put("results", JsonArray(titles.drop((page - 1) * 20).take(20).map { title ->
                buildJsonObject {
                    put("id", title.tmdbId)
                    put("mediaType", title.mediaType)
                    put(if (title.mediaType == "movie") "title" else "name", title.title)
                }
            }))
        }
    }

    private fun details(tmdbId: Long, type: String): JsonObject {
        val title = catalogue.firstOrNull { it.tmdbId == tmdbId && it.mediaType == type } ?: throw ServiceError(404, "Unable to retrieve $type.")
        val row = synchronized(media) { media.values.firstOrNull { it.tmdbId == tmdbId && it.mediaType == type } }
        return buildJsonObject {
            put("id", tmdbId)
            put(if (type == "movie") "title" else "name", title.title)
            if (type == "tv") {
                put("numberOfSeasons", title.seasons)
                put("seasons", JsonArray((1..title.seasons).map { n -> buildJsonObject { put("id", tmdbId * 100 + n); put("seasonNumber", n); put("name", "Season $n") } }))
            }
            // Seerr's record of the title lists the requests made for it.
            if (row != null) put("mediaInfo", JsonObject(row.toJson() + ("requests" to JsonArray(synchronized(requests) { requests.values.filter { it.mediaId == row.id }.map { it.toJson() } }))))
        }
    }

    private fun servers(kind: String): List<Server> = synchronized(serversByKind) {
        serversByKind[kind]?.toList() ?: listOf(Server(0, kind.replaceFirstChar { it.uppercase() }, true, listOf(1L to "Any"), listOf("/media")))
    }

    private fun Server.toJson() = buildJsonObject {
        put("id", id)
        put("name", name)
        put("isDefault", isDefault)
        put("activeProfileId", profiles.first().first)
        put("activeDirectory", rootFolders.first())
    }

    private fun mediaFor(tmdbId: Long, type: String): Media {
        val id = nextId()
        return synchronized(media) {
            media.values.firstOrNull { it.tmdbId == tmdbId && it.mediaType == type } ?: Media(id, tmdbId, type).also { media[it.id] = it }
        }
    }

    /** A new id past every one the stores hold (they may be filled before the stand-in starts). */
    private fun nextId(): Long {
        val used = synchronized(requests) { requests.keys.maxOrNull() ?: 0 }
            .coerceAtLeast(synchronized(media) { media.keys.maxOrNull() ?: 0 }).coerceAtLeast(synchronized(issues) { issues.keys.maxOrNull() ?: 0 })
        return ids.updateAndGet { maxOf(it, used) + 1 }
    }

    private fun mediaRow(req: ServiceRequest) = synchronized(media) { media[req.pathParams[0].toLong()] } ?: throw ServiceError(404, "Media not found")

    private fun issue(req: ServiceRequest) = synchronized(issues) { issues[req.pathParams[0].toLong()] } ?: throw ServiceError(404, "Issue not found")

    private fun statusName(status: Int) = when (status) { 1 -> "pending"; 2 -> "approved"; 3 -> "declined"; else -> "other" }

    private fun Credit.toJson() = buildJsonObject {
        put("id", tmdbId)
        put("mediaType", mediaType)
        put(if (mediaType == "movie") "title" else "name", title)
        character?.let { put("character", it) }
        job?.let { put("job", it) }
    }

    private fun Media.toJson() = buildJsonObject {
        put("id", id)
        put("tmdbId", tmdbId)
        put("mediaType", mediaType)
        put("status", status)
    }

    /**
     * requestedBy is always the admin, even for a signed-in account, and the seasons, server,
     * profile and root folder kept in the request are not sent, where Seerr returns the real
     * requester and the seasons.
     */
    private fun Request.toJson() = buildJsonObject {
        put("id", id)
        put("status", status)
        put("type", type)
        put("is4k", is4k)
        put("media", synchronized(media) { media.getValue(mediaId) }.toJson())
        put("requestedBy", admin())
    }

    private fun Issue.toJson() = buildJsonObject {
        put("id", id)
        put("issueType", issueType)
        put("status", status)
        put("media", synchronized(media) { media[mediaId] }?.toJson() ?: JsonObject(emptyMap()))
        put("comments", JsonArray(comments.mapIndexed { i, message -> buildJsonObject { put("id", i + 1); put("message", message) } }))
    }
}
