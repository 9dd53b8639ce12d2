// Stand-in for a Jellyfin (or Emby) server: Quick Connect sign-in (POST /QuickConnect/Initiate,
// GET /QuickConnect/Connect?secret=..., POST /Users/AuthenticateWithQuickConnect), sign-in by name
// and password (POST /Users/AuthenticateByName), and the library the media-server repositories
// browse: a user's views, items (by parent, paged by StartIndex/Limit, or by SearchTerm), resume
// items, one item, a show's episodes, played marks (POST/DELETE /Users/{id}/PlayedItems/{item}) and
// refresh (items carry their tmdb and tvdb ids, an episode its season and series name, a runtime). Every call needs a MediaBrowser (or Emby) authorization header naming the device (400
// otherwise); the library needs a token that a sign-in handed out (401 otherwise). A Quick Connect
// secret is only traded for a token once authorize() (the user allowing the code) has run.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID

class JellyfinStub(val userName: String = "alice", private val password: String = "secret") : ServiceStub() {
    class Session(val secret: String, val code: String, val deviceId: String, var authorized: Boolean = false)
    class View(val id: String, val name: String, val collectionType: String)
    class Item(
        val id: String,
        val parentId: String,
        val name: String,
        val type: String,
        val year: Int? = null,
        val tmdbId: Long? = null,
        val seriesId: String? = null,
        val index: Int? = null,
        var played: Boolean = false,
        var positionTicks: Long = 0,
        val tvdbId: Long? = null,
        val season: Int? = null,
        val runTimeTicks: Long? = null,
    )

    val views = mutableListOf<View>()
    val items = mutableListOf<Item>()
    val refreshed = mutableMapOf<String, Int>()
    private val tokens = mutableSetOf<String>()

    val sessions = linkedMapOf<String, Session>()
    val serverId: String = UUID.randomUUID().toString().replace("-", "")
    val userId: String = UUID.randomUUID().toString().replace("-", "")

    /** The user types [code] into a signed-in Jellyfin app. */
    fun authorize(code: String) = synchronized(sessions) { sessions.values.single { it.code == code }.authorized = true }

    init {
        route("POST", "/QuickConnect/Initiate") { req ->
            val session = Session(UUID.randomUUID().toString(), (100000..999999).random().toString(), deviceId(req))
            synchronized(sessions) { sessions[session.secret] = session }
            buildJsonObject {
                put("Secret", session.secret)
                put("Code", session.code)
                put("Authenticated", false)
            }
        }
        route("GET", "/QuickConnect/Connect") { req ->
            val session = synchronized(sessions) { sessions[req.param("secret")] } ?: throw ServiceError(404, "Unknown secret")
            buildJsonObject {
                put("Secret", session.secret)
                put("Code", session.code)
                put("Authenticated", session.authorized)
            }
        }
        route("POST", "/Users/AuthenticateWithQuickConnect") { req ->
            val secret = req.json["Secret"]?.jsonPrimitive?.content
            val session = synchronized(sessions) { sessions[secret] }
            if (session == null || !session.authorized) throw ServiceError(401, "Quick Connect secret is not authorized")
            // The token is derived from the secret, so trading the same authorized secret again
            // gives the same token, whereas Jellyfin creates a new access token for each sign-in.
            signedIn("token-" + session.secret.take(8))
        }
        route("POST", "/Users/AuthenticateByName") { req ->
            if (req.json["Username"]?.jsonPrimitive?.content != userName || req.json["Pw"]?.jsonPrimitive?.content != password) {
                throw ServiceError(401, "Invalid username or password")
            }
            signedIn("token-" + UUID.randomUUID().toString().take(8))
        }
        route("GET", "/Users/{}/Views") { req ->
            user(req)
            page(views.map { v -> buildJsonObject { put("Id", v.id); put("Name", v.name); put("Type", "CollectionFolder"); put("CollectionType", v.collectionType) } }, views.size)
        }
        route("GET", "/Users/{}/Items/Resume") { req ->
            user(req)
            val limit = req.param("Limit")?.toIntOrNull() ?: Int.MAX_VALUE
            val started = synchronized(items) { items.filter { !it.played && it.positionTicks > 0 } }
            page(started.take(limit).map { it.toJson() }, started.size)
        }
        route("GET", "/Users/{}/Items/{}") { req -> user(req); item(req.pathParams[1]).toJson() }
        route("GET", "/Users/{}/Items") { req ->
            user(req)
            val term = req.param("SearchTerm")
            val parent = req.param("ParentId")
            val matching = synchronized(items) {
                items.filter { item ->
                    if (term != null) item.seriesId == null && item.name.contains(term, ignoreCase = true)
                    else item.parentId == parent && item.seriesId == null
                }
            }.let { if (req.param("SortBy") == "SortName") it.sortedBy { item -> item.name } else it }
            val start = req.param("StartIndex")?.toIntOrNull() ?: 0
            // Without a Limit only PAGE (two) items come back, whereas Jellyfin returns every
            // matching item when no Limit is given.
            val limit = req.param("Limit")?.toIntOrNull() ?: PAGE
            page(matching.drop(start).take(limit).map { it.toJson() }, matching.size)
        }
        route("GET", "/Shows/{}/Episodes") { req ->
            if (req.param("UserId") != userId) throw ServiceError(400, "UserId is required")
            val episodes = synchronized(items) { items.filter { it.seriesId == req.pathParams[0] }.sortedBy { it.index } }
            page(episodes.map { it.toJson() }, episodes.size)
        }
        route("POST", "/Users/{}/PlayedItems/{}") { req -> user(req); item(req.pathParams[1]).played = true; Unit }
        route("DELETE", "/Users/{}/PlayedItems/{}") { req -> user(req); item(req.pathParams[1]).played = false; Unit }
        // A refresh only counts calls per item id in refreshed; the item itself never changes,
        // unlike Jellyfin, which reloads its metadata.
        route("POST", "/Items/{}/Refresh") { req ->
            val id = item(req.pathParams[0]).id
            synchronized(refreshed) { refreshed[id] = (refreshed[id] ?: 0) + 1 }
            Unit
        }
    }

    private fun signedIn(token: String) = synchronized(tokens) {
        tokens += token
        buildJsonObject {
            put("AccessToken", token)
            put("ServerId", serverId)
            put("User", buildJsonObject { put("Id", userId); put("Name", userName) })
        }
    }

    /**
     * Jellyfin reads the client and device from the MediaBrowser (or legacy Emby) authorization
     * header; outside sign-in it also wants a token it handed out.
     */
    override fun authenticate(request: ServiceRequest) {
        deviceId(request)
        if (request.path.startsWith("/QuickConnect/") || request.path.startsWith("/Users/Authenticate")) return
        val token = request.header("X-Emby-Token") ?: request.header("X-MediaBrowser-Token")
            ?: Regex("Token=\"([^\"]+)\"").find(authorization(request))?.groupValues?.get(1)
        if (synchronized(tokens) { token !in tokens }) throw ServiceError(401, "Access token is invalid or expired")
    }

    private fun authorization(request: ServiceRequest) =
        request.header("Authorization") ?: request.header("X-Emby-Authorization").orEmpty()

    private fun user(request: ServiceRequest) {
        if (request.pathParams[0] != userId) throw ServiceError(404, "User not found")
    }

    private fun item(id: String) = synchronized(items) { items.firstOrNull { it.id == id } } ?: throw ServiceError(404, "Item not found")

    private fun page(rows: List<JsonObject>, total: Int) = buildJsonObject {
        put("Items", JsonArray(rows))
        put("TotalRecordCount", total)
    }

    private fun Item.toJson() = buildJsonObject {
        put("Id", id)
        put("Name", name)
        put("Type", type)
        year?.let { put("ProductionYear", it) }
        if (tmdbId != null || tvdbId != null) put("ProviderIds", buildJsonObject { tmdbId?.let { put("Tmdb", it.toString()) }; tvdbId?.let { put("Tvdb", it.toString()) } })
        seriesId?.let { id ->
            put("SeriesId", id)
            synchronized(items) { items.firstOrNull { it.id == id } }?.let { put("SeriesName", it.name) }
        }
        season?.let { put("ParentIndexNumber", it) }
        runTimeTicks?.let { put("RunTimeTicks", it) }
        index?.let { put("IndexNumber", it) }
        put("UserData", buildJsonObject { put("Played", played); put("PlaybackPositionTicks", positionTicks) })
    }

    private fun deviceId(request: ServiceRequest): String {
        val header = authorization(request)
        if (!header.startsWith("MediaBrowser ") && !header.startsWith("Emby ")) throw ServiceError(400, "Authorization header missing")
        return Regex("DeviceId=\"([^\"]+)\"").find(header)?.groupValues?.get(1) ?: throw ServiceError(400, "DeviceId missing")
    }

    companion object {
        /** What the server hands out when the caller asks for no page size. */
        const val PAGE = 2
    }
}
