// Stand-in for a qBittorrent Web API (v2) server: cookie login at /api/v2/auth/login, then the
// app/version, torrents/info|stop|start|delete, transfer/info and sync/maindata calls that
// QBittorrentClient makes. Torrents live in memory; stop, start and delete change them.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

class QBittorrentStub(private val username: String, private val password: String) : ServiceStub() {
    class Torrent(val hash: String, val name: String, val size: Long, var progress: Double, var state: String, val tags: String = "", val category: String = "tv")

    val torrents = linkedMapOf<String, Torrent>()
    private val sessions = mutableSetOf<String>()

    fun addTorrent(torrent: Torrent) = synchronized(torrents) { torrents[torrent.hash] = torrent }

    init {
        route("POST", "/api/v2/auth/login") { req ->
            if (req.param("username") == username && req.param("password") == password) {
                val sid = UUID.randomUUID().toString()
                synchronized(sessions) { sessions += sid }
                ServiceResponse(200, "Ok.", "text/plain", mapOf("Set-Cookie" to "SID=$sid; path=/"))
            } else {
                "Fails."
            }
        }
        // Fixed version strings, where qBittorrent reports those of the build that runs.
        route("GET", "/api/v2/app/version") { "v4.6.5" }
        route("GET", "/api/v2/app/webapiVersion") { "2.9.3" }
        route("GET", "/api/v2/app/buildInfo") { "libtorrent 2.0.10" }
        // Every torrent is listed; the filter, category, hashes and sort parameters that
        // qBittorrent honours are ignored.
        route("GET", "/api/v2/torrents/info") { JsonArray(synchronized(torrents) { torrents.values.map { it.toJson() } }) }
        route("POST", "/api/v2/torrents/stop") { req -> setState(req) { if (it.progress >= 1.0) "stoppedUP" else "stoppedDL" } }
        route("POST", "/api/v2/torrents/start") { req -> setState(req) { if (it.progress >= 1.0) "uploading" else "downloading" } }
        route("POST", "/api/v2/torrents/delete") { req ->
            val hashes = req.param("hashes").orEmpty().split('|')
            synchronized(torrents) { hashes.forEach { torrents.remove(it) } }
            Unit
        }
        route("GET", "/api/v2/transfer/info") { transferInfo() }
        // Only server_state comes back, with fixed figures, and the rid parameter is ignored;
        // qBittorrent's maindata also returns rid, full_update and the torrents.
        route("GET", "/api/v2/sync/maindata") {
            buildJsonObject {
                put("server_state", buildJsonObject {
                    put("dl_info_speed", downloadSpeed())
                    put("up_info_speed", 0)
                    put("free_space_on_disk", 500_000_000_000L)
                    put("connection_status", "connected")
                    put("dht_nodes", 12)
                    put("total_peer_connections", 3)
                    put("alltime_dl", 1_000_000L)
                    put("alltime_ul", 2_000_000L)
                })
            }
        }
    }

    /** Every call but the login needs the SID cookie of a login; qBittorrent answers 403 otherwise. */
    override fun authenticate(request: ServiceRequest) {
        if (request.path == "/api/v2/auth/login") return
        val sid = request.cookies["SID"]
        if (sid == null || synchronized(sessions) { sid !in sessions }) throw ServiceError(403, "Forbidden")
    }

    /**
     * Only hashes listed by name are matched; qBittorrent also takes "all" to mean every torrent,
     * which matches nothing here.
     */
    private fun setState(req: ServiceRequest, state: (Torrent) -> String) {
        val hashes = req.param("hashes").orEmpty().split('|')
        synchronized(torrents) { hashes.forEach { hash -> torrents[hash]?.let { it.state = state(it) } } }
    }

    private fun downloadSpeed(): Long = synchronized(torrents) { torrents.values.count { it.state == "downloading" } * 1_000_000L }

    private fun transferInfo(): JsonObject = buildJsonObject {
        put("dl_info_speed", downloadSpeed())
        put("up_info_speed", 0)
    }

    private fun Torrent.toJson() = buildJsonObject {
        put("hash", hash)
        put("name", name)
        put("size", size)
        put("progress", progress)
        put("dlspeed", if (state == "downloading") 1_000_000 else 0)
        put("upspeed", 0)
        put("eta", 60)
        put("state", state)
        put("category", category)
        put("added_on", 1_700_000_000L)
        put("downloaded", (size * progress).toLong())
        put("tags", JsonPrimitive(tags))
    }
}
