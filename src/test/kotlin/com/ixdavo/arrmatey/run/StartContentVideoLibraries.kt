/*
 * Fills the series and movie stubs, taken from the shared map by key, with settings, library
 * items, episodes, files, lookup results and releases, all built by the private builders below.
 * fillVideoLibraries first applies the same settings to both stubs, then writes entries whose ids
 * refer to one another: episode to file, file to series, release to series, season or episode, and
 * movie to file. Episode air dates are offsets from the current date, so which episodes have aired
 * and which are upcoming stays the same on any day the code runs. Show statistics are summed from
 * the season objects rather than written by hand, so they stay consistent with the seasons.
 */
package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.long
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.with
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.serialization.json.JsonObject
import java.time.LocalDate

/** The start's content: the series and movie libraries (their items, seasons, episodes, files), lookup catalogues, releases, root folders and quality profiles. */
fun fillVideoLibraries(stubs: Map<String, Any>) {
    // getValue throws NoSuchElementException for a missing key, and the cast throws for a value of
    // another type.
    val series = stubs.getValue("series") as SeriesServiceStub
    val movies = stubs.getValue("movies") as MovieServiceStub
    settings(series, "/tv")
    settings(movies, "/movies")
    // The date is read once, so all relative air dates share one base.
    val today = LocalDate.now()
    // 1 shl 30 = 1_073_741_824 bytes, the base unit for every size below.
    val gb = 1L shl 30

    // Series 1, Harbour Lights: season 1 (three episodes, two with files), season 2 (two episodes, one with a file).
    series.library[1] = show(1, "Harbour Lights", 810001, 930001, "ended", "A lighthouse keeper's family runs a small harbour town's ferry.",
        listOf(season(1, 2, 3, 3 * gb), season(2, 1, 2, gb)))
    // Series 2, Northern Line: one season airing now, no files yet.
    series.library[2] = show(2, "Northern Line", 810002, 930002, "continuing", "Night-shift drivers on the last trains north.", listOf(season(1, 0, 2, 0)))
    // All five episodes belong to series 1. The index i moves each air date one week later than
    // the previous, starting three years before today. Only 101, 102 and 201 get files, with id +
    // 1000 as the file id (1101, 1102, 1201), which matches season(1, 2, ...) and season(2, 1,
    // ...).
    listOf(
        Triple(101L, 1 to 1, "The Keeper"), Triple(102L, 1 to 2, "Low Tide"), Triple(103L, 1 to 3, "Fog Signal"),
        Triple(201L, 2 to 1, "New Moorings"), Triple(202L, 2 to 2, "Last Ferry"),
    ).forEachIndexed { i, (id, number, title) ->
        val fileId = if (id in listOf(101L, 102L, 201L)) id + 1000 else 0
        series.episodes[id] = episode(id, 1, number, title, today.minusYears(3).plusWeeks(i.toLong()), fileId)
        // Season 1 files are 3 * gb / 2 each, so two of them total 3 * gb. Season 2's single file
        // is gb. Both totals match the season sizes passed to show.
        if (fileId > 0) series.episodeFiles[fileId] = obj(
            "id" to fileId, "seriesId" to 1, "seasonNumber" to number.first, "size" to (if (number.first == 1) 3 * gb / 2 else gb),
            "path" to "/tv/Harbour Lights/Season ${number.first}/Harbour Lights S0${number.first}E0${number.second}.mkv",
            "relativePath" to "Season ${number.first}/Harbour Lights S0${number.first}E0${number.second}.mkv",
            "quality" to quality(3, "WEBDL-1080p", 1080), "dateAdded" to "2024-03-01T00:00:00Z",
        )
    }
    // Episode 301 aired six days before today and 302 airs tomorrow. Neither has a file, which
    // matches season(1, 0, 2, 0).
    series.episodes[301] = episode(301, 2, 1 to 1, "Last Stop", today.minusDays(6), 0)
    series.episodes[302] = episode(302, 2, 1 to 2, "Signal Failure", today.plusDays(1), 0)
    // Lookup: two more series beside the library's own.
    series.catalog += show(0, "Harbour Watch", 810003, 930003, "continuing", "Coast guards of a busy harbour.", listOf(season(1, 0, 8, 0))).unowned()
    series.catalog += show(0, "Lantern Coast", 810004, 930004, "ended", "Smugglers and lantern-makers on a windy coast.", listOf(season(1, 0, 6, 0), season(2, 0, 6, 0))).unowned()
    series.catalog += show(0, "Northern Skies", 810005, 930005, "continuing", "Pilots of a small northern airline.", listOf(season(1, 0, 10, 0))).unowned()
    // Releases: episode S01E01 of Harbour Lights, its season 1 pack, and Northern Line's first episode.
    series.releases += seriesRelease("hl-s01e01-1080p", "Harbour.Lights.S01E01.1080p.WEB-DL", 1, 1, 101, quality(3, "WEBDL-1080p", 1080), 2 * gb, 45, 12)
    series.releases += seriesRelease("hl-s01e01-720p", "Harbour.Lights.S01E01.720p.HDTV", 1, 1, 101, quality(4, "HDTV-720p", 720), gb / 2, 8, 30)
    series.releases += seriesRelease("hl-s01e01-2160p", "Harbour.Lights.S01E01.2160p.WEB-DL", 1, 1, 101, quality(18, "WEBDL-2160p", 2160), 6 * gb, 3, 4)
    series.releases += seriesRelease("hl-s01-1080p", "Harbour.Lights.S01.1080p.BluRay", 1, 1, null, quality(7, "Bluray-1080p", 1080), 12 * gb, 60, 200)
    series.releases += seriesRelease("hl-s01-720p", "Harbour.Lights.S01.720p.WEB-DL", 1, 1, null, quality(5, "WEBDL-720p", 720), 5 * gb, 14, 90)
    series.releases += seriesRelease("nl-s01e01-1080p", "Northern.Line.S01E01.1080p.WEB-DL", 2, 1, 301, quality(3, "WEBDL-1080p", 1080), 3 * gb / 2, 120, 3)
    series.releases += seriesRelease("nl-s01e01-480p", "Northern.Line.S01E01.480p.WEB", 2, 1, 301, quality(8, "WEBDL-480p", 480), gb / 4, 6, 5)

    // Movie 1, Paper Moons, with its file (1080p, below its Ultra-HD profile's cutoff); movie 2, Glass Orchard, without.
    val paperMoonsFile = obj(
        "id" to 1, "movieId" to 1, "relativePath" to "Paper Moons (2019).mkv", "path" to "/movies/Paper Moons (2019)/Paper Moons (2019).mkv",
        "size" to 8 * gb, "dateAdded" to "2024-02-10T00:00:00Z", "quality" to quality(7, "Bluray-1080p", 1080),
        "languages" to listOf(obj("id" to 1, "name" to "English")),
    )
    // The same paperMoonsFile object is stored here and embedded in movie 1 below.
    movies.movieFiles[1] = paperMoonsFile
    // The with chain overrides the builder's hasFile false and quality profile 1. Profile 2
    // (Ultra-HD) combined with a Bluray-1080p file is why qualityCutoffNotMet is true, and
    // sizeOnDisk matches the file's 8 * gb.
    movies.library[1] = movie(1, "Paper Moons", 920001, 2019, "A paper-maker folds a moon for every letter she never sends.", "2019-09-20")
        .with("hasFile", true).with("movieFileId", 1).with("movieFile", paperMoonsFile).with("statistics", obj("movieFileCount" to 1, "sizeOnDisk" to 8 * gb))
        .with("qualityProfileId", 2).with("qualityCutoffNotMet", true)
    // Keeps the builder defaults: no file and quality profile 1.
    movies.library[2] = movie(2, "Glass Orchard", 920002, 2023, "Two siblings inherit an orchard of glass trees.", "2023-05-12")
    movies.catalog += movie(0, "Paper Kites", 920003, 2016, "Kite-flyers on a windy island.", "2016-04-01").unowned()
    movies.catalog += movie(0, "Moonlit Harbour", 920004, 2021, "A night fisherman finds a message in a bottle.", "2021-11-05").unowned()
    movies.catalog += movie(0, "Glass Tides", 920005, 2024, "A glass-blower's shop by the sea.", "2024-08-30").unowned()
    // Age in days is ageHours / 24 in integer division, so 300 hours gives 12 and 10 hours gives
    // 0.
    movies.releases += movieRelease("pm-2160p", "Paper.Moons.2019.2160p.UHD.BluRay", 1, quality(19, "Bluray-2160p", 2160), 40 * gb, 25, 300)
    movies.releases += movieRelease("pm-720p", "Paper.Moons.2019.720p.WEB-DL", 1, quality(5, "WEBDL-720p", 720), 3 * gb, 80, 700)
    movies.releases += movieRelease("go-1080p", "Glass.Orchard.2023.1080p.WEB-DL", 2, quality(3, "WEBDL-1080p", 1080), 6 * gb, 150, 20)
    movies.releases += movieRelease("go-2160p", "Glass.Orchard.2023.2160p.WEB-DL", 2, quality(18, "WEBDL-2160p", 2160), 18 * gb, 40, 10)
    movies.releases += movieRelease("go-480p", "Glass.Orchard.2023.480p.WEB", 2, quality(8, "WEBDL-480p", 480), gb, 5, 60)
}

/** Two root folders, two quality profiles and two tags, as a user's service holds them. */
private fun settings(stub: LibraryServiceStub, root: String) {
    // freeSpace is 1 shl 40 bytes for the main root and half that (1 shl 39) for the "/archive"
    // copy, which gives "/archive/tv" for the "/tv" root.
    stub.rootFolders[1] = obj("id" to 1, "path" to root, "accessible" to true, "freeSpace" to (1L shl 40))
    stub.rootFolders[2] = obj("id" to 2, "path" to "/archive$root", "accessible" to true, "freeSpace" to (1L shl 39))
    stub.qualityProfiles[1] = obj("id" to 1, "name" to "HD-1080p")
    stub.qualityProfiles[2] = obj("id" to 2, "name" to "Ultra-HD")
    stub.tags[1] = obj("id" to 1, "label" to "family")
    stub.tags[2] = obj("id" to 2, "label" to "weekend")
    // Both root paths are registered in folders with empty listings.
    stub.folders[root] = emptyList()
    stub.folders["/archive$root"] = emptyList()
}

/**
 * Wraps the quality with a fixed revision of version 1 that is not a repack.
 */
private fun quality(id: Int, name: String, resolution: Int) =
    obj("quality" to obj("id" to id, "name" to name, "resolution" to resolution), "revision" to obj("version" to 1, "real" to 0, "isRepack" to false))

/**
 * percentOfEpisodes is 100.0 * files / episodes, so season(1, 2, 3, ...) gives about 66.7. Passing
 * 0 episodes would give NaN rather than throw.
 */
private fun season(number: Int, files: Int, episodes: Int, size: Long) = obj(
    "seasonNumber" to number, "monitored" to true,
    "statistics" to obj("episodeFileCount" to files, "episodeCount" to episodes, "totalEpisodeCount" to episodes, "sizeOnDisk" to size,
        "percentOfEpisodes" to 100.0 * files / episodes),
)

/**
 * Statistics are sums over the seasons' own statistics. For Harbour Lights that is 2 + 1 = 3 files
 * over 3 + 2 = 5 episodes, which gives 60.0 percent, a sizeOnDisk of 4 * gb and a seasonCount of
 * 2. ended is true only when status is "ended".
 */
private fun show(id: Long, title: String, tvdbId: Long, tmdbId: Long, status: String, overview: String, seasons: List<JsonObject>) = obj(
    "id" to id, "title" to title, "sortTitle" to title.lowercase(), "status" to status, "year" to 2019, "overview" to overview,
    "network" to "Coastline TV", "tvdbId" to tvdbId, "tmdbId" to tmdbId, "images" to emptyList<Any>(), "seasons" to seasons, "qualityProfileId" to 1,
    "seasonFolder" to true, "monitored" to true, "runtime" to 45, "seriesType" to "standard", "genres" to listOf("Drama"),
    "path" to "/tv/$title", "rootFolderPath" to "/tv", "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z",
    "ratings" to obj("votes" to 120, "value" to 7.9),
    "ended" to (status == "ended"), "statistics" to seasons.sumOf { it.count("episodeFileCount") }.let { files ->
        val episodes = seasons.sumOf { it.count("episodeCount") }
        obj("seasonCount" to seasons.size, "episodeFileCount" to files, "episodeCount" to episodes, "totalEpisodeCount" to episodes,
            "percentOfEpisodes" to 100.0 * files / episodes, "sizeOnDisk" to seasons.sumOf { it.count("sizeOnDisk") })
    },
)

/**
 * Throws if statistics is missing or not an object, or if the key has no long value. It is called
 * only on objects built by season.
 */
private fun JsonObject.count(key: String) = (getValue("statistics") as JsonObject).long(key)!!

/** A lookup result the library doesn't hold: it has no id. */
private fun JsonObject.unowned() = JsonObject(this - "id")

/**
 * airDateUtc appends a fixed 20:00 UTC time to the ISO date. hasFile is derived from fileId > 0,
 * so 0 means no file.
 */
private fun episode(id: Long, seriesId: Long, number: Pair<Int, Int>, title: String, aired: LocalDate, fileId: Long) = obj(
    "id" to id, "seriesId" to seriesId, "seasonNumber" to number.first, "episodeNumber" to number.second, "title" to title,
    "airDate" to aired.toString(), "airDateUtc" to "${aired}T20:00:00Z", "runtime" to 45, "monitored" to true,
    "hasFile" to (fileId > 0), "episodeFileId" to fileId,
)

/**
 * inCinemas and digitalRelease are both set from the same release date, and hasFile is false
 * unless overridden afterwards.
 */
private fun movie(id: Long, title: String, tmdbId: Long, year: Int, overview: String, released: String) = obj(
    "id" to id, "title" to title, "sortTitle" to title.lowercase(), "status" to "released", "overview" to overview, "year" to year,
    "tmdbId" to tmdbId, "images" to emptyList<Any>(), "qualityProfileId" to 1, "monitored" to true, "isAvailable" to true,
    "minimumAvailability" to "released", "inCinemas" to "${released}T00:00:00Z", "digitalRelease" to "${released}T00:00:00Z",
    "studio" to "Lamplight Pictures", "runtime" to 104, "genres" to listOf("Drama"), "path" to "/movies/$title ($year)",
    "rootFolderPath" to "/movies", "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z", "hasFile" to false,
    "ratings" to obj("tmdb" to obj("votes" to 340, "value" to 7.2, "type" to "user")),
)

/**
 * leechers is seeders / 3, so 45 gives 15 and 8 gives 2. age is whole days from ageHours.
 */
private fun seriesRelease(guid: String, title: String, seriesId: Long, season: Int, episodeId: Long?, quality: Any, size: Long, seeders: Int, ageHours: Int) = obj(
    "guid" to guid, "title" to title, "seriesId" to seriesId, "seasonNumber" to season, "episodeId" to episodeId, "fullSeason" to (episodeId == null),
    "indexerId" to 1, "indexer" to "Harbour Tracker", "quality" to quality, "size" to size, "seeders" to seeders, "leechers" to seeders / 3,
    "ageHours" to ageHours, "age" to ageHours / 24, "protocol" to "torrent", "languageWeight" to 1, "languages" to listOf(obj("id" to 1, "name" to "English")),
    "episodeNumbers" to emptyList<Any>(), "absoluteEpisodeNumbers" to emptyList<Any>(),
)

/**
 * leechers is seeders / 4, so 150 gives 37. Movie releases have no season or episode fields.
 */
private fun movieRelease(guid: String, title: String, movieId: Long, quality: Any, size: Long, seeders: Int, ageHours: Int) = obj(
    "guid" to guid, "title" to title, "movieId" to movieId, "indexerId" to 1, "indexer" to "Harbour Tracker", "quality" to quality,
    "size" to size, "seeders" to seeders, "leechers" to seeders / 4, "ageHours" to ageHours, "age" to ageHours / 24, "protocol" to "torrent",
    "languages" to listOf(obj("id" to 1, "name" to "English")),
)
