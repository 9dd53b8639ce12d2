// Stand-in for a Bazarr server's API (/api/...): the X-API-KEY header is checked (401 otherwise);
// status, badges (counted from the data), series, movies, a series' episodes, wanted movies and
// episodes, providers (with reset of their throttling), the manual subtitle search of a movie or
// episode, the download of one found subtitle, and the automatic search (PATCH) that downloads
// every missing language a provider offers. A downloaded subtitle moves its language from the
// item's missing list to its subtitles, in memory.
package com.ixdavo.arrmatey.stubs.services

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class BazarrStub(private val apiKey: String) : ServiceStub() {
    /** A movie or an episode with the languages it has subtitles for and the ones it misses. */
    class Media(val id: Long, val title: String, val seriesId: Long? = null, val season: Int = 0, val episode: Int = 0, missing: List<String>) {
        val subtitles = mutableListOf<String>()
        val missing = missing.toMutableList()
        /** Languages of subtitles inside the video file itself, listed without a path. */
        val embedded = mutableListOf<String>()
    }
    class Offer(val provider: String, val subtitle: String, val language: String)

    val series = linkedMapOf<Long, String>()
    val movies = mutableListOf<Media>()
    val episodes = mutableListOf<Media>()
    /** What the providers offer, by radarr id for movies and by episode id for episodes. */
    val movieOffers = mutableMapOf<Long, List<Offer>>()
    val episodeOffers = mutableMapOf<Long, List<Offer>>()
    val throttledProviders = mutableSetOf<String>()

    init {
        /**
         * The version is a fixed value here, whereas a real Bazarr server reports the version it
         * is running.
         */
        route("GET", "/api/system/status") { buildJsonObject { put("data", buildJsonObject { put("bazarr_version", "1.5.1") }) } }
        route("GET", "/api/badges") {
            buildJsonObject {
                put("episodes", episodes.count { it.missing.isNotEmpty() })
                put("movies", movies.count { it.missing.isNotEmpty() })
                put("providers", throttledProviders.size)
                put("status", 0)
            }
        }
        route("GET", "/api/series") {
            page(series.map { (id, title) ->
                buildJsonObject {
                    put("sonarrSeriesId", id)
                    put("title", title)
                    put("episodeFileCount", episodes.count { it.seriesId == id })
                    put("episodeMissingCount", episodes.count { it.seriesId == id && it.missing.isNotEmpty() })
                }
            })
        }
        route("GET", "/api/movies") { page(movies.map { it.toJson("radarrId") }) }
        route("GET", "/api/episodes") { req ->
            val ids = req.query["seriesid[]"].orEmpty().map { it.toLong() }
            page(episodes.filter { it.seriesId in ids }.map { e ->
                e.toJson("sonarrEpisodeId").let { JsonObject(it + ("sonarrSeriesId" to kotlinx.serialization.json.JsonPrimitive(e.seriesId))) }
            })
        }
        route("GET", "/api/movies/wanted") { page(movies.filter { it.missing.isNotEmpty() }.map { it.toJson("radarrId") }) }
        route("GET", "/api/episodes/wanted") {
            page(episodes.filter { it.missing.isNotEmpty() }.map { e ->
                buildJsonObject {
                    put("sonarrSeriesId", e.seriesId)
                    put("sonarrEpisodeId", e.id)
                    put("seriesTitle", series[e.seriesId].orEmpty())
                    put("episodeTitle", e.title)
                    put("episodeNumber", "${e.season}x${e.episode.toString().padStart(2, '0')}")
                    put("missingSubtitles", languages(e.missing))
                }
            })
        }
        route("GET", "/api/providers") {
            page(throttledProviders.map { buildJsonObject { put("name", it); put("status", "Throttled"); put("retry", "in 1 hour") } })
        }
        route("POST", "/api/providers") { req ->
            if (req.param("action") != "reset") throw ServiceError(400, "Unknown action")
            throttledProviders.clear()
            Unit
        }
        route("GET", "/api/providers/movies") { req -> offers(movieOffers, req.param("radarrid")) }
        route("GET", "/api/providers/episodes") { req -> offers(episodeOffers, req.param("episodeid")) }
        route("POST", "/api/providers/movies") { req -> download(movie(req.param("radarrid")), movieOffers, req) }
        route("POST", "/api/providers/episodes") { req -> download(episode(req.param("episodeid")), episodeOffers, req) }
        route("PATCH", "/api/movies") { req ->
            if (req.json["action"]?.jsonPrimitive?.content != "search-missing") throw ServiceError(400, "Unknown action")
            val movie = movie(req.json["radarrid"]?.jsonPrimitive?.long?.toString())
            searchMissing(movie, movieOffers[movie.id].orEmpty())
            Unit
        }
        route("PATCH", "/api/series") { req ->
            if (req.param("action") != "search-missing") throw ServiceError(400, "Unknown action")
            val id = req.param("seriesid")?.toLongOrNull()?.takeIf { it in series } ?: throw ServiceError(404, "Series not found")
            episodes.filter { it.seriesId == id }.forEach { searchMissing(it, episodeOffers[it.id].orEmpty()) }
            Unit
        }
    }

    override fun authenticate(request: ServiceRequest) {
        if (request.header("X-API-KEY") != apiKey) throw ServiceError(401, "Unauthorized")
    }

    private fun movie(id: String?) = movies.firstOrNull { it.id.toString() == id } ?: throw ServiceError(404, "Movie not found")

    private fun episode(id: String?) = episodes.firstOrNull { it.id.toString() == id } ?: throw ServiceError(404, "Episode not found")

    private fun offers(all: Map<Long, List<Offer>>, id: String?) = page(all[id?.toLongOrNull()].orEmpty().map { offer ->
        buildJsonObject {
            put("provider", offer.provider)
            put("subtitle", offer.subtitle)
            put("language", offer.language)
            // Every offer gets the same fixed score of 90, whereas Bazarr scores each found
            // subtitle on its own.
            put("score", 90.0)
        }
    })

    private fun download(media: Media, all: Map<Long, List<Offer>>, req: ServiceRequest) {
        val offer = all[media.id].orEmpty().firstOrNull { it.provider == req.param("provider") && it.subtitle == req.param("subtitle") }
            ?: throw ServiceError(404, "Subtitle not found")
        take(media, offer.language)
    }

    private fun searchMissing(media: Media, offers: List<Offer>) {
        media.missing.toList().filter { language -> offers.any { it.language == language } }.forEach { take(media, it) }
    }

    private fun take(media: Media, language: String) {
        media.missing.remove(language)
        if (language !in media.subtitles) media.subtitles += language
    }

    private fun languages(codes: List<String>) = buildJsonArray { codes.forEach { add(buildJsonObject { put("code2", it); put("name", it) }) } }

    private fun Media.toJson(idKey: String) = buildJsonObject {
        put(idKey, id)
        put("title", title)
        if (seriesId != null) { put("season", season); put("episode", episode) }
        put("subtitles", buildJsonArray {
            // The path is built from the item id and language code alone, not from where a
            // subtitle file actually lies as Bazarr reports it.
            subtitles.forEach { add(buildJsonObject { put("code2", it); put("name", it); put("path", "/subs/$id.$it.srt") }) }
            embedded.forEach { add(buildJsonObject { put("code2", it); put("name", it); put("path", null as String?) }) }
        })
        put("missingSubtitles", languages(missing))
    }

    private fun page(rows: List<JsonObject>) = buildJsonObject {
        put("data", JsonArray(rows))
        put("total", rows.size)
    }
}
