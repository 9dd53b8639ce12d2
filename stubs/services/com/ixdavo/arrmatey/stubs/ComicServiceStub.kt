// Stand-in for the comic service's HTTP API (the Kapowarr API the KapowarrClient calls, under
// /api): root folders, volumes, the volume search, editing and deleting a volume and starting its
// search, and an issue's monitoring. Every answer wraps its data as {"error": null, "result": ...}.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class ComicServiceStub(apiKey: String) : ArrServiceStub(apiKey, "/api") {
    val volumes = linkedMapOf<Long, JsonObject>()
    val catalog = mutableListOf<JsonObject>()
    val searches = mutableListOf<Long>()
    val rootFolders = linkedMapOf<Long, JsonObject>()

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
        route("POST", "volumes/{id}/search") { req ->
            if (req.id() !in volumes) throw StubError(404, "Volume not found")
            synchronized(searches) { searches += req.id() }
            result(JsonArray(emptyList()))
        }
    }
}
