// Stand-in for a movie library manager's v3 HTTP API (the Radarr-style API the RadarrClient calls,
// under /api/v3). Adds to the shared library API: movie files (a manual import's too), extra files and
// the calendar of movies by release date.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

class MovieServiceStub(apiKey: String) :
    LibraryServiceStub(apiKey, "/api/v3", "movie", "movieId", "5.0.0.0") {
    val movieFiles = linkedMapOf<Long, JsonObject>()
    val extraFiles = linkedMapOf<Long, JsonObject>()

    init {
        route("GET", "extrafile") { req ->
            val movieId = req.param("movieId")?.toLong() ?: throw StubError(400, "movieId is required")
            JsonArray(synchronized(extraFiles) { extraFiles.values.filter { it.long("movieId") == movieId } })
        }
        route("DELETE", "moviefile/{id}") { req ->
            val file = synchronized(movieFiles) { movieFiles.remove(req.id()) } ?: throw StubError(404, "Movie file ${req.id()} does not exist")
            file.long("movieId")?.let {
                setField(library, it, "hasFile", false)
                setField(library, it, "movieFile", null)
            }
            Unit
        }
        route("GET", "calendar") { req ->
            val start = req.param("start").orEmpty()
            val end = req.param("end").orEmpty()
            JsonArray(synchronized(library) { library.values.filter { (it.string("digitalRelease") ?: it.string("inCinemas") ?: "").take(10) in start..end } })
        }
    }

    /** The imported file becomes its movie's file. */
    override fun importFile(file: JsonObject) {
        val movieId = file.long("movieId") ?: return
        val movieFile = insert("moviefile", movieFiles, obj(
            "movieId" to movieId, "path" to file.string("path"), "relativePath" to file.string("relativePath"), "size" to file.long("size"),
            "quality" to (file["quality"] ?: UNKNOWN_QUALITY), "dateAdded" to java.time.Instant.now().toString(),
        ))
        synchronized(library) { library[movieId]?.let { library[movieId] = it.with("hasFile", true).with("movieFileId", movieFile.long("id")).with("movieFile", movieFile) } }
    }

    override fun onDelete(id: Long, deleteFiles: Boolean) {
        if (deleteFiles) synchronized(movieFiles) { movieFiles.values.removeAll { it.long("movieId") == id } }
    }
}
