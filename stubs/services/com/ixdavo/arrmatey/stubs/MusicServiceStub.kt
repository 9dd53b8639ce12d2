// Stand-in for a music library manager's v1 HTTP API (the Lidarr-style API the LidarrClient calls,
// under /api/v1). Adds to the shared library API: metadata profiles, albums with their monitor toggle, tracks, track
// files, the album calendar, the releases of one album and the missing albums.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class MusicServiceStub(apiKey: String) :
    LibraryServiceStub(apiKey, "/api/v1", "artist", "artistId", "2.0.0.0") {
    val albums = linkedMapOf<Long, JsonObject>()
    val tracks = linkedMapOf<Long, JsonObject>()
    val trackFiles = linkedMapOf<Long, JsonObject>()
    val metadataProfiles = linkedMapOf<Long, JsonObject>()

    init {
        collection("metadataprofile", metadataProfiles, "Metadata profile with ID")
        route("GET", "album") { req -> JsonArray(byArtist(albums, req)) }
        route("PUT", "album/monitor") { req ->
            val monitored = req.json["monitored"]!!.jsonPrimitive.booleanOrNull!!
            req.json["albumIds"]!!.jsonArray.forEach { setField(albums, it.jsonPrimitive.longOrNull!!, "monitored", monitored) }
            Unit
        }
        route("GET", "track") { req -> JsonArray(byArtist(tracks, req)) }
        route("GET", "trackfile") { req -> JsonArray(byArtist(trackFiles, req)) }
        route("DELETE", "trackfile/bulk") { req ->
            req.json["trackFileIds"]!!.jsonArray.forEach {
                val id = it.jsonPrimitive.longOrNull!!
                synchronized(trackFiles) { trackFiles.remove(id) } ?: throw StubError(404, "Track file $id does not exist")
            }
            Unit
        }
        route("GET", "calendar") { req ->
            val start = req.param("start").orEmpty()
            val end = req.param("end").orEmpty()
            JsonArray(synchronized(albums) { albums.values.filter { (it.string("releaseDate") ?: "").take(10) in start..end } })
        }
    }

    private fun byArtist(store: Map<Long, JsonObject>, req: StubRequest): List<JsonObject> {
        val artistId = req.param("artistId")?.toLong()
        val albumId = req.param("albumId")?.toLong()
        return synchronized(store) {
            store.values.filter { (artistId == null || it.long("artistId") == artistId) && (albumId == null || it.long("albumId") == albumId) }
        }
    }

    /** An album's releases when the query names one (the service searches that album), else the artist's. */
    override fun matchingReleases(req: StubRequest): List<JsonObject> {
        val albumId = req.param("albumId")?.toLong() ?: return super.matchingReleases(req)
        return synchronized(releases) { releases.filter { it.long("albumId") == albumId } }
    }

    /** Monitored albums without a track file, each with its artist. */
    override fun wanted(req: StubRequest): List<JsonObject> {
        val withFiles = synchronized(trackFiles) { trackFiles.values.map { it.long("albumId") }.toSet() }
        val wanted = synchronized(albums) { albums.values.filter { it.isTrue("monitored") && it.long("id") !in withFiles } }
        return wanted.map { album -> album.with("artist", synchronized(library) { library[album.long("artistId")] }) }
    }

    override fun onDelete(id: Long, deleteFiles: Boolean) {
        synchronized(albums) { albums.values.removeAll { it.long("artistId") == id } }
        synchronized(tracks) { tracks.values.removeAll { it.long("artistId") == id } }
        if (deleteFiles) synchronized(trackFiles) { trackFiles.values.removeAll { it.long("artistId") == id } }
    }
}
