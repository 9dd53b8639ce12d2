// Stand-in for a Tracearr server's public API (/api/v1/public/...): the bearer key is checked
// (401 otherwise); servers, live streams (with the details the test gives each), today's summary, history (cursor paging), users (cursor
// paging, removed users left out on request), a user's detail, stats and history, a media item's
// detail, stats, watchers and history, violations (page paging) and the activity of a period (week,
// month, year or all: plays by day, peak concurrent streams by day, by weekday, by hour, by platform
// and by playback decision) are answered from what the test puts in memory; the summaries and stats
// are counted from that data.
package com.ixdavo.arrmatey.stubs.services

import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class TracearrStub(private val apiKey: String) : ServiceStub() {
    class User(val id: String, val username: String, val removed: Boolean = false)
    class Play(
        val id: String, val userId: String, val mediaRef: String, val title: String, val durationMs: Long, val genre: String? = null,
        val startedAt: Instant = Instant.now(), val platform: String? = null, val decision: String = "directplay",
    )
    /** A stream playing now; [details] holds the rest of what Tracearr reports of it (player, location, source and stream formats), served as given. */
    class Stream(val userId: String, val title: String, val mediaType: String, val details: JsonObject = JsonObject(emptyMap()))
    class Violation(val id: String, val userId: String, val rule: String, val severity: String)

    val users = mutableListOf<User>()
    val history = mutableListOf<Play>()
    val streams = mutableListOf<Stream>()
    val violations = mutableListOf<Violation>()

    private val base = "/api/v1/public"

    init {
        route("GET", "$base/health") { buildJsonObject { put("status", "ok") } }
        route("GET", "$base/version") {
            buildJsonObject {
                // The reported version is fixed at 1.4.0 with no update available, rather than the
                // running server's own version.
                put("current", buildJsonObject { put("version", "1.4.0"); put("tag", "v1.4.0") })
                put("updateAvailable", false)
            }
        }
        route("GET", "$base/servers") {
            // Only one fixed server, srv1 "Home Plex", is ever listed, whereas a Tracearr server
            // lists the media servers it has been set up with.
            data(listOf(buildJsonObject { put("id", "srv1"); put("name", "Home Plex"); put("type", "plex"); put("active_streams", streams.size) }))
        }
        route("GET", "$base/streams") {
            val rows = streams.mapIndexed { i, s ->
                JsonObject(buildJsonObject {
                    put("id", "s${i + 1}")
                    put("user", buildJsonObject { put("id", s.userId); put("username", user(s.userId).username) })
                    put("server", buildJsonObject { put("id", "srv1"); put("name", "Home Plex"); put("type", "plex") })
                    put("mediaTitle", s.title)
                    put("mediaType", s.mediaType)
                    put("state", "playing")
                } + s.details)
            }
            buildJsonObject {
                put("data", JsonArray(rows))
                put("summary", buildJsonObject { put("total", streams.size) })
            }
        }
        route("GET", "$base/activity") { req -> activity(req) }
        route("GET", "$base/stats/today") {
            buildJsonObject {
                put("activeStreams", streams.size)
                put("plays", history.size)
                put("watchTimeMs", history.sumOf { it.durationMs })
                put("alerts", violations.size)
            }
        }
        route("GET", "$base/history") { req -> cursorPage(history, req) { it.toJson() } }
        route("GET", "$base/users") { req ->
            val listed = if (req.param("includeRemoved") == "false") users.filterNot { it.removed } else users
            cursorPage(listed, req) { it.toJson() }
        }
        route("GET", "$base/users/{}") { req -> user(req.pathParams[0]).toJson() }
        route("GET", "$base/users/{}/stats") { req ->
            val plays = history.filter { it.userId == user(req.pathParams[0]).id }
            buildJsonObject {
                put("windows", buildJsonObject { put("allTime", window(plays)) })
                put("topGenres", JsonArray(plays.mapNotNull { it.genre }.groupingBy { it }.eachCount().entries
                    .sortedByDescending { it.value }.map { (genre, count) -> buildJsonObject { put("genre", genre); put("plays", count) } }))
            }
        }
        route("GET", "$base/users/{}/history") { req ->
            val id = user(req.pathParams[0]).id
            cursorPage(history.filter { it.userId == id }, req) { it.toJson() }
        }
        route("GET", "$base/media/{}") { req ->
            val play = plays(req.pathParams[0]).first()
            buildJsonObject { put("id", play.mediaRef); put("title", play.title) }
        }
        route("GET", "$base/media/{}/stats") { req ->
            buildJsonObject { put("windows", buildJsonObject { put("allTime", window(plays(req.pathParams[0]))) }) }
        }
        route("GET", "$base/media/{}/watchers") { req ->
            data(plays(req.pathParams[0]).map { it.userId }.distinct().map { user(it).toJson() })
        }
        route("GET", "$base/media/{}/history") { req -> cursorPage(plays(req.pathParams[0]), req) { it.toJson() } }
        route("GET", "$base/violations") { req ->
            val page = req.param("page")?.toIntOrNull() ?: 1
            val size = req.param("pageSize")?.toIntOrNull() ?: 25
            val rows = violations.drop((page - 1) * size).take(size).map { v ->
                buildJsonObject {
                    put("id", v.id)
                    put("severity", v.severity)
                    put("user", user(v.userId).toJson())
                    put("rule", buildJsonObject { put("id", v.rule); put("name", v.rule) })
                }
            }
            buildJsonObject {
                put("data", JsonArray(rows))
                put("meta", buildJsonObject { put("page", page); put("pageSize", size); put("total", violations.size) })
            }
        }
    }

    /** The plays of the period [req] names, counted the ways the activity screen shows them. */
    private fun activity(req: ServiceRequest): JsonObject {
        val days = when (req.param("period")) {
            "week" -> 7L
            "month" -> 30L
            "year" -> 365L
            "all" -> null
            else -> throw ServiceError(400, "Unknown period")
        }
        val now = Instant.now()
        val since = days?.let { now.minus(it, ChronoUnit.DAYS) }
        val plays = history.filter { since == null || it.startedAt >= since }
        fun Play.time() = startedAt.atOffset(ZoneOffset.UTC)
        val byDate = plays.groupBy { it.time().toLocalDate().toString() }.toSortedMap()
        fun counts(key: String, groups: Map<out Any?, List<Play>>) = JsonArray(groups.map { (value, group) ->
            buildJsonObject {
                when (value) {
                    is Int -> put(key, value)
                    else -> put(key, value?.toString())
                }
                put("count", group.size)
            }
        })
        return buildJsonObject {
            put("period", req.param("period"))
            put("range", buildJsonObject { put("start", (since ?: plays.minOfOrNull { it.startedAt } ?: now).toString()); put("end", now.toString()) })
            put("plays", JsonArray(byDate.map { (date, group) ->
                buildJsonObject { put("date", date); put("serverId", "srv1"); put("serverName", "Home Plex"); put("serverType", "plex"); put("count", group.size) }
            }))
            // The most plays running at one moment: at some play's start, the plays begun and not yet over.
            put("concurrent", JsonArray(byDate.map { (date, group) ->
                val peak = group.maxOf { p -> plays.count { q -> q.startedAt <= p.startedAt && p.startedAt < q.startedAt.plusMillis(q.durationMs) } }
                buildJsonObject { put("date", date); put("count", peak) }
            }))
            put("byDayOfWeek", counts("day", plays.groupBy { it.time().dayOfWeek.value % 7 }))
            put("byHourOfDay", counts("hour", plays.groupBy { it.time().hour }))
            put("platforms", counts("platform", plays.groupBy { it.platform }))
            put("quality", buildJsonObject {
                put("directPlay", plays.count { it.decision == "directplay" })
                put("directStream", plays.count { it.decision == "copy" })
                put("transcode", plays.count { it.decision == "transcode" })
            })
        }
    }

    override fun authenticate(request: ServiceRequest) {
        if (request.header("Authorization") != "Bearer $apiKey") throw ServiceError(401, "Invalid API key")
    }

    private fun user(id: String) = users.firstOrNull { it.id == id } ?: throw ServiceError(404, "User not found")

    private fun plays(mediaRef: String) = history.filter { it.mediaRef == mediaRef }.ifEmpty { throw ServiceError(404, "Media not found") }

    private fun window(plays: List<Play>) = buildJsonObject {
        put("plays", plays.size)
        put("watch_time_ms", plays.sumOf { it.durationMs })
    }

    private fun data(rows: List<JsonElement>) = buildJsonObject { put("data", JsonArray(rows)) }

    /** The cursor is the index of the first row; nextCursor is left out on the last page. */
    private fun <T> cursorPage(rows: List<T>, req: ServiceRequest, toJson: (T) -> JsonObject): JsonObject {
        val start = req.param("cursor")?.toIntOrNull() ?: 0
        val size = req.param("pageSize")?.toIntOrNull() ?: 100
        val next = start + size
        return buildJsonObject {
            put("data", JsonArray(rows.drop(start).take(size).map(toJson)))
            put("meta", buildJsonObject {
                if (next < rows.size) put("nextCursor", next.toString())
                put("pageSize", size)
            })
        }
    }

    private fun User.toJson() = buildJsonObject { put("id", id); put("username", username) }

    private fun Play.toJson() = buildJsonObject {
        put("id", id)
        put("primaryTitle", title)
        put("serverUserId", userId)
        put("durationMs", durationMs)
        put("startedAt", startedAt.toString())
        platform?.let { put("platform", it) }
        put("user", user(userId).toJson())
    }
}
