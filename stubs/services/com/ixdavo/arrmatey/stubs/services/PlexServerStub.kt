// Stand-in for a Plex Media Server's library API, in Plex's JSON form ({"MediaContainer": ...}):
// the X-Plex-Token (header or parameter) is checked, 401 otherwise; library sections, a
// section's items (paged by X-Plex-Container-Start/Size, with totalSize), one item, a show's
// episodes (allLeaves), on deck (started, unfinished items), search by title, scrobble and
// unscrobble (which set the item's view count in memory) and refresh (which counts refreshes).
// Items carry their tmdb and tvdb guids, an episode its season and show title, and a runtime.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PlexServerStub(private val token: String) : ServiceStub() {
    class Section(val key: String, val title: String, val type: String)
    class Item(
        val ratingKey: String,
        val sectionKey: String,
        val title: String,
        val type: String,
        val year: Int? = null,
        val tmdbId: Long? = null,
        val showKey: String? = null,
        val index: Int? = null,
        var viewCount: Int = 0,
        var viewOffset: Long? = null,
        val tvdbId: Long? = null,
        val season: Int? = null,
        val duration: Long? = null,
    )

    val sections = mutableListOf<Section>()
    val items = mutableListOf<Item>()
    val refreshed = mutableMapOf<String, Int>()

    init {
        route("GET", "/library/sections") {
            container {
                put("size", sections.size)
                put("Directory", JsonArray(sections.map { s -> buildJsonObject { put("key", s.key); put("title", s.title); put("type", s.type) } }))
            }
        }
        route("GET", "/library/sections/{}/all") { req ->
            val all = synchronized(items) { items.filter { it.sectionKey == req.pathParams[0] && it.showKey == null } }
            val start = req.param("X-Plex-Container-Start")?.toIntOrNull() ?: 0
            val size = req.param("X-Plex-Container-Size")?.toIntOrNull() ?: PAGE
            listing(all.drop(start).take(size), total = all.size)
        }
        route("GET", "/library/metadata/{}") { req -> listing(listOf(item(req.pathParams[0]))) }
        route("GET", "/library/metadata/{}/allLeaves") { req ->
            val show = item(req.pathParams[0])
            listing(synchronized(items) { items.filter { it.showKey == show.ratingKey }.sortedBy { it.index } })
        }
        route("PUT", "/library/metadata/{}/refresh") { req ->
            val key = item(req.pathParams[0]).ratingKey
            synchronized(refreshed) { refreshed[key] = (refreshed[key] ?: 0) + 1 }
            Unit
        }
        route("GET", "/library/onDeck") {
            listing(synchronized(items) { items.filter { it.viewCount == 0 && (it.viewOffset ?: 0) > 0 } })
        }
        route("GET", "/search") { req ->
            val query = req.param("query").orEmpty()
            listing(synchronized(items) { items.filter { it.title.contains(query, ignoreCase = true) } })
        }
        route("GET", "/:/scrobble") { req -> item(req.param("key").orEmpty()).viewCount += 1; Unit }
        route("GET", "/:/unscrobble") { req -> item(req.param("key").orEmpty()).viewCount = 0; Unit }
    }

    override fun authenticate(request: ServiceRequest) {
        if ((request.header("X-Plex-Token") ?: request.param("X-Plex-Token")) != token) throw ServiceError(401, "Unauthorized")
    }

    private fun item(key: String) = synchronized(items) { items.firstOrNull { it.ratingKey == key } } ?: throw ServiceError(404, "Not Found")

    private fun container(body: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit): JsonObject =
        buildJsonObject { put("MediaContainer", buildJsonObject(body)) }

    /** A page of items; totalSize is sent only when the caller is paging. */
    private fun listing(rows: List<Item>, total: Int? = null): JsonObject = container {
        put("size", rows.size)
        if (total != null) put("totalSize", total)
        put("Metadata", JsonArray(rows.map { it.toJson() }))
    }

    private fun Item.toJson() = buildJsonObject {
        put("ratingKey", ratingKey)
        put("title", title)
        put("type", type)
        year?.let { put("year", it) }
        put("viewCount", viewCount)
        viewOffset?.let { put("viewOffset", it) }
        index?.let { put("index", it) }
        season?.let { put("parentIndex", it) }
        duration?.let { put("duration", it) }
        showKey?.let { key ->
            put("grandparentRatingKey", key)
            synchronized(items) { items.firstOrNull { it.ratingKey == key } }?.let { put("grandparentTitle", it.title) }
        }
        val guids = listOfNotNull(tmdbId?.let { "tmdb://$it" }, tvdbId?.let { "tvdb://$it" })
        if (guids.isNotEmpty()) put("Guid", buildJsonArray { guids.forEach { id -> add(buildJsonObject { put("id", id) }) } })
    }

    companion object {
        /** What the server hands out when the caller asks for no page size. */
        const val PAGE = 2
    }
}
