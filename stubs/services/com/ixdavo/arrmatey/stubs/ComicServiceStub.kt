// Stand-in for the comic service's HTTP API (the Kapowarr API the KapowarrClient calls, under
// /api): root folders, volumes, the volume search, editing and deleting a volume and starting its
// search, an issue's monitoring, a volume's or an issue's manual search and the download of a
// result, and the download queue (the downloads, as the app reads its entries) and a download's
// removal. Every answer wraps its data as {"error": null, "result": ...}.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonPrimitive

class ComicServiceStub(apiKey: String) : ArrServiceStub(apiKey, "/api") {
    val volumes = linkedMapOf<Long, JsonObject>()
    val catalog = mutableListOf<JsonObject>()
    val searches = mutableListOf<Long>()
    val rootFolders = linkedMapOf<Long, JsonObject>()

    /** What the manual search finds, each with its "volume_id" and the issue numbers it holds ("issues"). */
    val releases = mutableListOf<JsonObject>()

    /** The results downloaded, each with the volume or issue it was downloaded for. */
    val downloads = mutableListOf<JsonObject>()

    private fun result(value: Any?) = obj("error" to null, "result" to value)

    init {
        route("GET", "system/about") { result(obj("version" to "1.2.0")) }
        route("GET", "rootfolder") { result(JsonArray(synchronized(rootFolders) { rootFolders.values.toList() })) }
        route("GET", "volumes/search") { req ->
            val query = req.param("query")?.trim().orEmpty()
            if (query.isEmpty()) throw StubError(400, "Query is required")
            result(JsonArray(catalog.filter { it.string("title").orEmpty().contains(query, ignoreCase = true) }))
        }
        route("GET", "volumes") { result(JsonArray(synchronized(volumes) { volumes.values.toList() })) }
        route("GET", "volumes/{id}") { req ->
            result(synchronized(volumes) { volumes[req.id()] } ?: throw StubError(404, "Volume not found"))
        }
        route("POST", "volumes") { req -> result(insert("volume", volumes, req.json)) }
        route("PUT", "volumes/{id}") { req ->
            synchronized(volumes) {
                val volume = volumes[req.id()] ?: throw StubError(404, "Volume not found")
                volumes[req.id()] = JsonObject(volume + req.json)
            }
            result(null)
        }
        route("DELETE", "volumes/{id}") { req ->
            synchronized(volumes) { volumes.remove(req.id()) } ?: throw StubError(404, "Volume not found")
            result(null)
        }
        route("PUT", "issues/{id}") { req ->
            synchronized(volumes) {
                val (volumeId, volume) = volumes.entries.firstOrNull { (_, volume) ->
                    (volume["issues"] as? JsonArray).orEmpty().any { (it as JsonObject).long("id") == req.id() }
                }?.toPair() ?: throw StubError(404, "Issue not found")
                val issues = (volume["issues"] as JsonArray).map { issue ->
                    if ((issue as JsonObject).long("id") == req.id()) JsonObject(issue + req.json) else issue
                }
                volumes[volumeId] = JsonObject(volume + ("issues" to JsonArray(issues)))
            }
            result(null)
        }
        route("GET", "volumes/{id}/manualsearch") { req ->
            if (req.id() !in volumes) throw StubError(404, "Volume not found")
            result(JsonArray(synchronized(releases) { releases.filter { it.long("volume_id") == req.id() } }))
        }
        // An issue's search finds the results of its volume that hold its number.
        route("GET", "issues/{id}/manualsearch") { req ->
            val (volumeId, number) = issue(req.id())
            result(JsonArray(synchronized(releases) {
                releases.filter { release -> release.long("volume_id") == volumeId && (release["issues"] as? JsonArray).orEmpty().any { it.jsonPrimitive.doubleOrNull == number } }
            }))
        }
        route("POST", "volumes/{id}/download") { req ->
            if (req.id() !in volumes) throw StubError(404, "Volume not found")
            result(JsonArray(listOf(download(req, "volume_id" to req.id()))))
        }
        route("POST", "issues/{id}/download") { req ->
            result(JsonArray(listOf(download(req, "volume_id" to issue(req.id()).first, "issue_id" to req.id()))))
        }
        route("GET", "activity/queue") {
            result(JsonArray(synchronized(downloads) { downloads.toList() }.map { download ->
                obj("id" to download.long("id"), "title" to download.string("title"), "indexer" to download.string("source"),
                    "protocol" to "unknown", "size" to (download.long("size") ?: 0L), "sizeleft" to (download.long("size") ?: 0L), "quality" to LibraryServiceStub.UNKNOWN_QUALITY,
                    "volumeId" to download.long("volume_id"), "issueId" to download.long("issue_id"))
            }))
        }
        route("DELETE", "activity/queue/{id}") { req ->
            if (!synchronized(downloads) { downloads.removeIf { it.long("id") == req.id() } }) throw StubError(404, "Download not found")
            result(null)
        }
        route("POST", "volumes/{id}/search") { req ->
            if (req.id() !in volumes) throw StubError(404, "Volume not found")
            synchronized(searches) { searches += req.id() }
            result(JsonArray(emptyList()))
        }
    }

    /** The volume an issue is in and its number. */
    private fun issue(id: Long): Pair<Long, Double?> = synchronized(volumes) {
        volumes.firstNotNullOfOrNull { (volumeId, volume) ->
            (volume["issues"] as? JsonArray).orEmpty().map { it as JsonObject }.firstOrNull { it.long("id") == id }?.let { issue ->
                volumeId to ((issue["calculated_issue_number"] as? JsonPrimitive)?.doubleOrNull ?: issue.string("issue_number")?.toDoubleOrNull())
            }
        }
    } ?: throw StubError(404, "Issue not found")

    /** Downloads the result whose link the request names, for [target]. */
    private fun download(req: StubRequest, vararg target: Pair<String, Long>): JsonObject {
        val link = req.param("link") ?: throw StubError(400, "Link is required")
        val release = synchronized(releases) { releases.firstOrNull { it.string("link") == link } } ?: throw StubError(404, "Link not found")
        val download = obj("id" to nextId("download"), "title" to release.string("title"), "link" to link, "source" to release.string("source"), "size" to release.long("size"), *target)
        synchronized(downloads) { downloads += download }
        return download
    }
}
