// Stand-in for a series library manager's v3 HTTP API (the Sonarr-style API the SonarrClient
// calls, under /api/v3; it has no /api/v5, so the client settles on v3). Adds to the shared
// library API: episodes, episode files, the season pass, the series editor and a manual import's episodes.
package com.ixdavo.arrmatey.stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class SeriesServiceStub(apiKey: String) :
    LibraryServiceStub(apiKey, "/api/v3", "series", "seriesId", "4.0.0.0") {
    val episodes = linkedMapOf<Long, JsonObject>()
    val episodeFiles = linkedMapOf<Long, JsonObject>()

    init {
        route("GET", "episode") { req ->
            val seriesId = req.param("seriesId")?.toLong() ?: throw StubError(400, "seriesId is required")
            // Each episode carries its file when asked to include it.
            JsonArray(synchronized(episodes) { episodes.values.filter { it.long("seriesId") == seriesId } }.map { episode ->
                episode.long("episodeFileId")?.takeIf { req.flag("includeEpisodeFile") }?.let { synchronized(episodeFiles) { episodeFiles[it] } }
                    ?.let { episode.with("episodeFile", it) } ?: episode
            })
        }
        collection("episode", episodes, "Episode with ID")
        route("DELETE", "episodefile/bulk") { req ->
            req.json["episodeFileIds"]!!.jsonArray.forEach { deleteEpisodeFile(it.jsonPrimitive.longOrNull!!) }
            Unit
        }
        route("DELETE", "episodefile/{id}") { req -> deleteEpisodeFile(req.id()); Unit }
        route("PUT", "seasonPass") { req ->
            val monitor = req.json["monitoringOptions"]?.jsonObject?.string("monitor") ?: "all"
            req.json["series"]!!.jsonArray.forEach { entry ->
                val id = (entry as? kotlinx.serialization.json.JsonPrimitive)?.longOrNull ?: entry.jsonObject.long("id")!!
                setField(library, id, "monitored", monitor != "none")
            }
            Unit
        }
        route("GET", "calendar") { req ->
            val start = req.param("start").orEmpty()
            val end = req.param("end").orEmpty()
            // Each episode with its series, as the client asks (includeSeries).
            JsonArray(episodesWithSeries { (it.string("airDate") ?: "") in start..end })
        }
    }

    /** An episode's releases, or a series' (of one season when it is named). */
    override fun matchingReleases(req: StubRequest): List<JsonObject> {
        val episodeId = req.param("episodeId")?.toLong()
        val seriesId = req.param("seriesId")?.toLong()
        val season = req.param("seasonNumber")?.toLong()
        return synchronized(releases) {
            releases.filter {
                if (episodeId != null) it.long("episodeId") == episodeId
                else (seriesId == null || it.long("seriesId") == seriesId) && (season == null || it.long("seasonNumber") == season)
            }
        }
    }

    /** Monitored episodes without a file, each with its series. */
    override fun wanted(req: StubRequest): List<JsonObject> = episodesWithSeries { it.isTrue("monitored") && !it.isTrue("hasFile") }

    /** Monitored episodes whose file is below the quality cutoff, each with its series. */
    override fun cutoffUnmet(req: StubRequest): List<JsonObject> =
        episodesWithSeries { it.isTrue("monitored") && it.isTrue("hasFile") && it.isTrue("qualityCutoffNotMet") }

    /** A download's file named SxxEyy is matched to that episode of its series (a folder's files are left to the user to match). */
    override fun matchFile(file: JsonObject): JsonObject {
        if (file.string("downloadId") == null) return file
        val (season, number) = Regex("S(\\d+)E(\\d+)", RegexOption.IGNORE_CASE).find(file.string("name").orEmpty())?.destructured ?: return file
        return file.with("seasonNumber", season.toInt()).with("episodes", synchronized(episodes) {
            episodes.values.filter { it.long("seriesId") == file.long("seriesId") && it.long("seasonNumber") == season.toLong() && it.long("episodeNumber") == number.toLong() }
        })
    }

    /** The imported file becomes the file of the episodes chosen for it (else of those matched). */
    override fun importFile(file: JsonObject) {
        val ids = file["episodeIds"]?.jsonArray?.map { it.jsonPrimitive.longOrNull!! } ?: file["episodes"]?.jsonArray?.mapNotNull { it.jsonObject.long("id") }.orEmpty()
        val season = synchronized(episodes) { ids.firstNotNullOfOrNull { episodes[it] } }?.long("seasonNumber") ?: return
        val episodeFile = insert("episodefile", episodeFiles, obj(
            "seriesId" to file.long("seriesId"), "seasonNumber" to season, "path" to file.string("path"), "relativePath" to file.string("relativePath"),
            "size" to file.long("size"), "quality" to (file["quality"] ?: UNKNOWN_QUALITY), "dateAdded" to java.time.Instant.now().toString(),
        ))
        synchronized(episodes) { ids.forEach { id -> episodes[id]?.let { episodes[id] = it.with("hasFile", true).with("episodeFileId", episodeFile.long("id")) } } }
    }

    private fun episodesWithSeries(test: (JsonObject) -> Boolean): List<JsonObject> =
        synchronized(episodes) { episodes.values.filter(test) }.map { episode ->
            episode.long("seriesId")?.let { synchronized(library) { library[it] } }?.let { episode.with("series", it) } ?: episode
        }

    private fun deleteEpisodeFile(id: Long) {
        synchronized(episodeFiles) { episodeFiles.remove(id) } ?: throw StubError(404, "Episode file $id does not exist")
        synchronized(episodes) {
            episodes.values.filter { it.long("episodeFileId") == id }.forEach {
                episodes[it.long("id")!!] = it.with("episodeFileId", 0).with("hasFile", false)
            }
        }
    }

    override fun onDelete(id: Long, deleteFiles: Boolean) {
        synchronized(episodes) { episodes.values.removeAll { it.long("seriesId") == id } }
        if (deleteFiles) synchronized(episodeFiles) { episodeFiles.values.removeAll { it.long("seriesId") == id } }
    }
}
