// Stand-in for a Tautulli server's API (/api/v2?cmd=...): the key is checked (apikey parameter or
// X-Api-Key header, 401 otherwise), and the commands TautulliClient sends are answered in
// Tautulli's {"response": {"result", "message", "data"}} envelope: get_tautulli_info,
// get_server_info, status, get_activity, get_users (the users given), get_libraries, get_history (of a media type, its full titles
// holding the search term), get_home_stats (counted
// from the history),
// get_user_watch_time_stats (the user's plays of the history and their duration, all time), update_check
// and terminate_session (which ends the session in memory).
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class TautulliStub(private val apiKey: String) : ServiceStub() {
    /** A stream playing now; [details] holds the rest of what Tautulli reports of it (player, progress, formats), served as given. */
    class Session(val sessionId: String, val user: String, val userId: Long, val title: String, val mediaType: String, val details: JsonObject = JsonObject(emptyMap()))
    /** A play; an episode's [show], [season] and [episode] are served as its grandparent title and indexes, [date] in epoch seconds. */
    class Play(
        val id: Long, val user: String, val title: String, val mediaType: String, val player: String? = null, val ipAddress: String? = null, val duration: Long = 0,
        val show: String? = null, val season: Int? = null, val episode: Int? = null, val date: Long? = null,
    ) {
        val fullTitle get() = show?.let { "$it - $title" } ?: title
    }
    class User(val id: Long, val username: String, val friendlyName: String? = null)

    /** The server's users. */
    val users = mutableListOf(User(1, "alice", "Alice"), User(2, "bob"))
    val sessions = linkedMapOf<String, Session>()
    val history = mutableListOf<Play>()
    /** The last termination message each ended session got. */
    val terminated = linkedMapOf<String, String>()

    init {
        route("GET", "/api/v2") { req ->
            val data: JsonElement = when (req.param("cmd")) {
                "get_tautulli_info" -> buildJsonObject {
                    put("tautulli_version", "v2.14.2")
                    put("tautulli_install_type", "docker")
                }
                "get_server_info" -> buildJsonObject {
                    put("pms_identifier", "c0ffee1234")
                    put("pms_name", "Home Plex")
                    put("pms_version", "1.40.1")
                }
                "status" -> buildJsonObject { put("pms_name", "Home Plex") }
                "update_check" -> buildJsonObject { put("update", false) }
                "get_activity" -> synchronized(sessions) {
                    buildJsonObject {
                        put("stream_count", sessions.size.toString())
                        put("sessions", JsonArray(sessions.values.map { it.toJson() }))
                    }
                }
                "get_users" -> buildJsonArray {
                    users.forEach { user -> add(buildJsonObject { put("user_id", user.id); put("username", user.username); user.friendlyName?.let { put("friendly_name", it) } }) }
                }
                "get_libraries" -> buildJsonArray {
                    // Exactly one fixed library is listed with a fixed count, whereas Tautulli
                    // lists the Plex server's real libraries and their sizes.
                    add(buildJsonObject { put("section_id", "1"); put("section_name", "Movies"); put("section_type", "movie"); put("count", "42") })
                }
                "get_history" -> historyPage(req)
                "get_home_stats" -> homeStats()
                "get_user_watch_time_stats" -> {
                    // The query_days parameter is ignored and only the all-time window is
                    // returned, whereas Tautulli reports several day windows by default (1, 7, 30
                    // and all time).
                    val userId = req.param("user_id")?.toLongOrNull()
                    val plays = synchronized(history) { history.filter { play -> users.any { it.id == userId && it.username == play.user } } }
                    buildJsonArray {
                        add(buildJsonObject {
                            put("query_days", 0); put("user_id", userId)
                            put("total_time", plays.sumOf { it.duration }); put("total_plays", plays.size)
                        })
                    }
                }
                "terminate_session" -> {
                    val id = req.param("session_id").orEmpty()
                    val ended = synchronized(sessions) { sessions.remove(id) }
                        ?: return@route envelope("error", "No session found for session_id $id", JsonNull)
                    terminated[ended.sessionId] = req.param("message").orEmpty()
                    JsonObject(emptyMap())
                }
                else -> return@route envelope("error", "Unknown command", JsonNull)
            }
            envelope("success", null, data)
        }
    }

    override fun authenticate(request: ServiceRequest) {
        val key = request.param("apikey") ?: request.header("X-Api-Key")
        if (key != apiKey) {
            throw ServiceError(401, envelope("error", "Invalid apikey", JsonNull).toString())
        }
    }

    private fun historyPage(req: ServiceRequest): JsonObject = synchronized(history) {
        val mediaType = req.param("media_type")
        val search = req.param("search")
        val matching = history.filter { (mediaType == null || it.mediaType == mediaType) && (search == null || it.fullTitle.contains(search, ignoreCase = true)) }
        val start = req.param("start")?.toInt() ?: 0
        val length = req.param("length")?.toInt() ?: 25
        buildJsonObject {
            put("recordsTotal", history.size)
            put("recordsFiltered", matching.size)
            put("data", JsonArray(matching.drop(start).take(length).map { play ->
                buildJsonObject {
                    put("id", play.id)
                    put("user", play.user)
                    put("full_title", play.fullTitle)
                    put("title", play.title)
                    put("media_type", play.mediaType)
                    play.show?.let { put("grandparent_title", it) }
                    play.season?.let { put("parent_media_index", it) }
                    play.episode?.let { put("media_index", it) }
                    play.date?.let { put("date", it) }
                    play.player?.let { put("player", it) }
                    play.ipAddress?.let { put("ip_address", it) }
                }
            }))
        }
    }

    /** The most played movies, shows, users and players of [history], most plays first. */
    private fun homeStats(): JsonArray = synchronized(history) {
        fun section(id: String, plays: List<Play>, key: String, keyOf: (Play) -> String?) = buildJsonObject {
            put("stat_id", id)
            put("rows", JsonArray(plays.groupBy(keyOf).filterKeys { it != null }.entries
                .sortedByDescending { it.value.size }
                .map { (name, group) -> buildJsonObject { put(key, name); put("total_plays", group.size) } }))
        }
        buildJsonArray {
            add(section("top_movies", history.filter { it.mediaType == "movie" }, "title") { it.title })
            add(section("top_tv", history.filter { it.mediaType == "episode" }, "title") { it.show ?: it.title })
            add(section("top_users", history, "user") { it.user })
            add(section("top_platforms", history, "platform") { it.player })
        }
    }

    private fun envelope(result: String, message: String?, data: JsonElement) = buildJsonObject {
        put("response", buildJsonObject {
            put("result", result)
            put("message", message)
            put("data", data)
        })
    }

    private fun Session.toJson() = JsonObject(buildJsonObject {
        put("session_id", sessionId)
        put("session_key", sessionId)
        put("user", user)
        put("user_id", userId)
        put("full_title", title)
        put("title", title)
        put("media_type", mediaType)
        // Every session is reported as playing; a Tautulli session can also be paused or
        // buffering.
        put("state", "playing")
    } + details)
}
