// Stand-in for the indexer manager's v1 HTTP API (the Prowlarr API the ProwlarrClient calls,
// under /api/v1): the indexers and their status, the search across them and the grab of a result,
// and the system calls.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class IndexerServiceStub(apiKey: String) : ArrServiceStub(apiKey, "/api/v1") {
    val indexers = linkedMapOf<Long, JsonObject>()
    val indexerStatus = mutableListOf<JsonObject>()

    /** What the indexers hold; each result names its indexerId and categories. */
    val results = mutableListOf<JsonObject>()
    val grabbed = mutableListOf<JsonObject>()

    init {
        route("GET", "system/status") { obj("appName" to "indexers", "version" to "1.20.0.0") }
        route("GET", "health") { JsonArray(emptyList()) }
        route("GET", "diskspace") { JsonArray(emptyList()) }
        route("GET", "update") { JsonArray(emptyList()) }
        collection("indexer", indexers, "Indexer with ID")
        route("GET", "indexerstatus") { JsonArray(synchronized(indexerStatus) { indexerStatus.toList() }) }
        route("GET", "search") { req ->
            val query = req.param("query").orEmpty()
            val categories = req.params("categories").map { it.toLong() }
            val indexerIds = req.params("indexerIds").map { it.toLong() }
            JsonArray(synchronized(results) {
                results.filter { result ->
                    result.string("title").orEmpty().contains(query, ignoreCase = true) &&
                        (indexerIds.isEmpty() || result.long("indexerId") in indexerIds) &&
                        (categories.isEmpty() || (result["categories"] as? JsonArray).orEmpty().any {
                            (it as? JsonObject)?.long("id") in categories
                        })
                }
            })
        }
        route("POST", "search") { req ->
            val guid = req.json.string("guid")
            val indexerId = req.json["indexerId"]?.jsonPrimitive?.longOrNull
            val result = synchronized(results) { results.firstOrNull { it.string("guid") == guid && it.long("indexerId") == indexerId } }
                ?: throw StubError(404, "Release not found")
            synchronized(grabbed) { grabbed += result }
            result
        }
    }
}
