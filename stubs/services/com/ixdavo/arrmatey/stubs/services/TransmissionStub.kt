// Stand-in for a Transmission daemon's RPC endpoint (/transmission/rpc): HTTP basic auth, the
// X-Transmission-Session-Id handshake (409 with a new id), and the session-get, session-stats,
// torrent-get, torrent-stop, torrent-start and torrent-remove methods that TransmissionClient sends.
// Torrents live in memory and are addressed by hash string.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.Base64
import java.util.UUID

class TransmissionStub(private val username: String, private val password: String) : ServiceStub() {
    class Torrent(val hash: String, val name: String, val totalSize: Long, var percentDone: Double, var status: Int, val downloadDir: String = "/downloads")

    val torrents = linkedMapOf<String, Torrent>()
    val sessionId: String = UUID.randomUUID().toString()

    fun addTorrent(torrent: Torrent) = synchronized(torrents) { torrents[torrent.hash] = torrent }

    init {
        route("POST", "/transmission/rpc") { req ->
            if (req.header("X-Transmission-Session-Id") != sessionId) {
                return@route ServiceResponse(409, "<h1>409: Conflict</h1>", "text/html", mapOf("X-Transmission-Session-Id" to sessionId))
            }
            val arguments = req.json["arguments"]?.jsonObject ?: JsonObject(emptyMap())
            val ids = arguments["ids"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
            val result: JsonObject = when (req.json["method"]?.jsonPrimitive?.content) {
                "session-get" -> buildJsonObject {
                    put("version", "4.0.5 (a6fe2a64aa)")
                    put("rpc-version", 17)
                    put("download-dir", "/downloads")
                }
                "session-stats" -> buildJsonObject {
                    put("downloadSpeed", synchronized(torrents) { torrents.values.count { it.status == 4 } } * 500_000L)
                    put("uploadSpeed", 0)
                    put("activeTorrentCount", synchronized(torrents) { torrents.values.count { it.status != 0 } })
                }
                "torrent-get" -> buildJsonObject { put("torrents", JsonArray(synchronized(torrents) { torrents.values.map { it.toJson() } })) }
                "torrent-stop" -> { each(ids) { it.status = 0 }; JsonObject(emptyMap()) }
                "torrent-start" -> { each(ids) { it.status = if (it.percentDone >= 1.0) 6 else 4 }; JsonObject(emptyMap()) }
                "torrent-remove" -> {
                    // delete-local-data is read and then dropped, so nothing on disk is touched,
                    // whereas Transmission deletes the torrent's downloaded files when it is true.
                    arguments["delete-local-data"]?.jsonPrimitive?.booleanOrNull
                    synchronized(torrents) { ids.forEach { torrents.remove(it) } }
                    JsonObject(emptyMap())
                }
                else -> return@route buildJsonObject { put("result", "method name not recognized") }
            }
            buildJsonObject {
                put("result", "success")
                put("arguments", result)
            }
        }
    }

    /** Transmission's RPC asks for basic auth when a user is set: 401 without the right one. */
    override fun authenticate(request: ServiceRequest) {
        val expected = "Basic " + Base64.getEncoder().encodeToString("$username:$password".toByteArray())
        if (request.header("Authorization") != expected) throw ServiceError(401, "Unauthorized: User name or password incorrect.")
    }

    private fun each(ids: List<String>, change: (Torrent) -> Unit) = synchronized(torrents) { ids.forEach { id -> torrents[id]?.let(change) } }

    private fun Torrent.toJson() = buildJsonObject {
        // The id is the hash string's hashCode in this stub, not the small sequential number
        // Transmission gives each torrent.
        put("id", hash.hashCode())
        put("name", name)
        put("totalSize", totalSize)
        put("percentDone", percentDone)
        put("rateDownload", if (status == 4) 500_000 else 0)
        put("rateUpload", 0)
        put("eta", 120)
        put("status", status)
        put("downloadDir", downloadDir)
        put("addedDate", 1_700_000_000L)
        put("hashString", hash)
    }
}
