// Stand-in for an NZBGet server's JSON-RPC endpoint (/jsonrpc) behind HTTP basic auth: the
// version, status, listgroups, postqueue and editqueue methods that NzbgetClient calls. Groups
// live in memory; GroupPause, GroupResume, GroupDelete and GroupParkDelete change them.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.Base64

class NzbgetStub(private val username: String, private val password: String) : ServiceStub() {
    class Group(val id: Int, val name: String, val sizeMb: Long, var remainingMb: Long, var status: String, val category: String = "tv")

    val groups = linkedMapOf<Int, Group>()
    @Volatile var downloadPaused = false

    fun addGroup(group: Group) = synchronized(groups) { groups[group.id] = group }

    init {
        route("POST", "/jsonrpc") { req ->
            val params = req.json["params"]?.jsonArray ?: JsonArray(emptyList())
            // The version is fixed and postqueue is always empty here, whereas a real NZBGet
            // reports its own version and lists jobs in post-processing.
            val result: JsonElement = when (req.json["method"]?.jsonPrimitive?.content) {
                "version" -> JsonPrimitive("24.1")
                "status" -> buildJsonObject {
                    // The rate and the free disk space are fixed numbers, not live values as
                    // NZBGet reports them.
                    put("DownloadRate", if (downloadPaused) 0 else 2_000_000)
                    put("DownloadPaused", downloadPaused)
                    put("FreeDiskSpaceMB", 100_000)
                }
                "listgroups" -> JsonArray(synchronized(groups) { groups.values.map { it.toJson() } })
                "postqueue" -> JsonArray(emptyList())
                "editqueue" -> {
                    val action = params[0].jsonPrimitive.content
                    val ids = params[3].jsonArray.map { it.jsonPrimitive.int }
                    JsonPrimitive(synchronized(groups) {
                        ids.all { id ->
                            val group = groups[id] ?: return@all false
                            when (action) {
                                "GroupPause" -> group.status = "PAUSED"
                                "GroupResume" -> group.status = "DOWNLOADING"
                                "GroupDelete", "GroupParkDelete" -> groups.remove(id)
                                else -> return@all false
                            }
                            true
                        }
                    })
                }
                else -> return@route buildJsonObject {
                    put("result", JsonNull)
                    put("error", buildJsonObject { put("code", -32601); put("message", "Method not found") })
                }
            }
            buildJsonObject {
                put("version", "1.1")
                put("id", req.json["id"] ?: JsonNull)
                put("result", result)
            }
        }
    }

    override fun authenticate(request: ServiceRequest) {
        val expected = "Basic " + Base64.getEncoder().encodeToString("$username:$password".toByteArray())
        if (request.header("Authorization") != expected) throw ServiceError(401, "Access denied")
    }

    private fun Group.toJson() = buildJsonObject {
        put("NZBID", id)
        put("NZBName", name)
        put("Category", category)
        put("FileSizeMB", sizeMb)
        put("RemainingSizeMB", remainingMb)
        put("Status", status)
        put("Paused", status == "PAUSED")
    }
}
