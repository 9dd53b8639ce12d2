// Stand-in for the audiobook service's v1 HTTP API (the Listenarr API the ListenarrClient calls,
// under /api/v1): the audiobook library, the metadata search, the release search and its grab, commands, the
// download queue, history, the metadata by ASIN, audiobook files and their move to a new base path.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class AudiobookServiceStub(apiKey: String) : ArrServiceStub(apiKey, "/api/v1") {
    val library = linkedMapOf<Long, JsonObject>()
    val catalog = mutableListOf<JsonObject>()
    val releases = mutableListOf<JsonObject>()
    val queue = mutableListOf<JsonObject>()
    val history = mutableListOf<JsonObject>()
    val commands = mutableListOf<JsonObject>()
    val files = linkedMapOf<Long, JsonObject>()

    /** What the metadata source knows, by ASIN. */
    val metadata = mutableMapOf<String, JsonObject>()

    init {
        // The version is fixed at "0.2.0" in this stub, whatever a client expects, unlike the
        // service, which reports the version it runs.
        route("GET", "system/status") { obj("version" to "0.2.0") }
        route("POST", "search") { req ->
            val query = req.json.string("query")?.trim().orEmpty()
            if (query.isEmpty()) throw StubError(400, "Query is required")
            JsonArray(catalog.filter { it.string("title").orEmpty().contains(query, ignoreCase = true) })
        }
        route("GET", "search/releases") { req ->
            val query = req.param("query").orEmpty()
            JsonArray(synchronized(releases) { releases.filter { it.string("title").orEmpty().contains(query, ignoreCase = true) } })
        }
        route("DELETE", "library/{id}") { req ->
            synchronized(library) { library.remove(req.id()) } ?: throw StubError(404, "Audiobook ${req.id()} not found")
            if (req.flag("deleteFiles")) synchronized(files) { files.values.removeAll { it.long("audiobookId") == req.id() } }
            Unit
        }
        route("POST", "library") { req ->
            val body = req.json
            val metadata = body["metadata"] as? JsonObject ?: throw StubError(400, "Metadata is required")
            val added = insert("library", library, metadata.with("basePath", body.string("destinationPath")).with("monitored", body["monitored"]))
            obj("message" to "Audiobook added", "audiobook" to added)
        }
        route("POST", "library/{id}/move") { req ->
            val from = req.json.string("sourcePath") ?: throw StubError(400, "Source path is required")
            val to = req.json.string("destinationPath") ?: throw StubError(400, "Destination path is required")
            if (synchronized(library) { library[req.id()] } == null) throw StubError(404, "Audiobook ${req.id()} not found")
            synchronized(files) {
                files.values.filter { it.long("audiobookId") == req.id() }.forEach { file ->
                    files[file.long("id")!!] = file.with("path", to + file.string("path").orEmpty().removePrefix(from))
                }
            }
            Unit
        }
        // An audiobook's details carry its files.
        route("GET", "library/{id}") { req ->
            val audiobook = synchronized(library) { library[req.id()] } ?: throw StubError(404, "Audiobook ${req.id()} does not exist")
            audiobook.with("files", JsonArray(synchronized(files) { files.values.filter { it.long("audiobookId") == req.id() } }))
        }
        collection("library", library, "Audiobook")
        // The command is only recorded as "queued" and never carried out, so no search runs and
        // its status never changes, unlike the service, which starts the search it answers with.
        route("POST", "command") { req ->
            val command = req.json.with("id", nextId("command")).with("status", "queued")
            synchronized(commands) { commands += command }
            obj("message" to "Search started", "commandId" to command.long("id"))
        }
        // A grabbed release goes to the download queue, for the audiobook whose release search found it.
        route("POST", "release") { req ->
            val guid = req.json.string("guid") ?: throw StubError(400, "Release guid is required")
            val release = synchronized(releases) { releases.firstOrNull { it.string("guid") == guid } } ?: throw StubError(404, "Release $guid not found")
            val size = release.long("size") ?: 0L
            synchronized(queue) {
                queue += obj("id" to nextId("queue"), "audiobookId" to req.json.long("mediaId"), "title" to release.string("title"), "downloadId" to guid,
                    "indexer" to release.string("indexer"), "protocol" to (release.string("protocol") ?: "torrent"), "size" to size, "sizeleft" to size,
                    "quality" to LibraryServiceStub.UNKNOWN_QUALITY)
            }
            Unit
        }
        route("GET", "queue") { obj("items" to synchronized(queue) { queue.toList() }) }
        route("GET", "history") { obj("history" to synchronized(history) { history.toList() }) }
        route("GET", "history/audiobook/{id}") { req ->
            obj("history" to synchronized(history) { history.filter { it.long("audiobookId") == req.id() } })
        }
        route("GET", "metadata/{id}") { req ->
            val asin = req.pathParams[0]
            val found = synchronized(metadata) { metadata[asin] } ?: throw StubError(404, "No metadata for $asin")
            obj("source" to "catalog", "sourceUrl" to "http://127.0.0.1/catalog/$asin", "metadata" to found)
        }
        route("DELETE", "audiobookfile/{id}") { req ->
            synchronized(files) { files.remove(req.id()) } ?: throw StubError(404, "File ${req.id()} not found")
            Unit
        }
    }
}
