package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.long
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.with
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The start's content: what the dashboards show beyond the libraries: the services' queues (and the finished downloads' folders), history, health and calendar. */
fun fillDashboards(stubs: Map<String, Any>) {
    val series = stubs.getValue("series") as SeriesServiceStub
    val movies = stubs.getValue("movies") as MovieServiceStub
    val indexers = stubs.getValue("indexers") as IndexerServiceStub
    val today = LocalDate.now()
    val now = Instant.now()
    fun hoursAgo(hours: Long) = now.minus(hours, ChronoUnit.HOURS).toString()
    val web1080 = quality(3, "WEBDL-1080p", "web", 1080)
    val bluray2160 = quality(19, "Bluray-2160p", "bluray", 2160)

    // Northern Line (series 2) airs this week: two more episodes after those the library holds.
    val firstId = (series.episodes.keys.maxOrNull() ?: 0L) + 1
    val held = series.episodes.values.count { it.long("seriesId") == 2L }
    listOf("Last Train" to 3L, "Terminus" to 6L).forEachIndexed { index, (title, offset) ->
        val id = firstId + index
        val day = today.plusDays(offset)
        series.episodes[id] = obj(
            "id" to id, "seriesId" to 2, "seasonNumber" to 1, "episodeNumber" to held + index + 1, "title" to title,
            "airDate" to day.toString(), "airDateUtc" to "${day}T02:00:00Z", "monitored" to true, "hasFile" to false, "episodeFileId" to 0,
        )
    }

    // The download queues: Harbour Lights' two missing episodes, a release and an upgrade of the movies.
    series.queued("Harbour.Lights.S01E03.Fog.Signal.1080p.WEB-DL", 1, 1_500_000_000, 0.35, web1080)
    series.queued("Harbour.Lights.S02E02.Last.Ferry.1080p.WEB-DL", 1, 1_200_000_000, 0.0, web1080, "status" to "queued")
    movies.queued("Glass.Orchard.2023.2160p.UHD.BluRay", 2, 30_000_000_000, 0.6, bluray2160)
    movies.queued("Paper.Moons.2019.2160p.UHD.BluRay", 1, 40_000_000_000, 0.8, bluray2160)
    // Two finished downloads wait for their import, each file in its folder under the host's /downloads/, beside a file fetched by hand.
    series.finished("Northern.Line.S01E01.Last.Stop.1080p.WEB-DL", 2, 1_400_000_000, web1080, "Harbour Lights by hand/" to listOf("harbour.lights.s01e03.720p.hdtv.mkv"))
    movies.finished("Glass.Orchard.2023.1080p.WEB-DL", 2, 6_000_000_000, web1080)

    // The history: what was grabbed and imported lately.
    series.recorded("downloadFolderImported", "Harbour.Lights.S02E01.New.Moorings.1080p.WEB-DL", 1, hoursAgo(24 * 30), web1080)
    series.recorded("grabbed", "Harbour.Lights.S01E03.Fog.Signal.1080p.WEB-DL", 1, hoursAgo(2), web1080)
    series.recorded("grabbed", "Harbour.Lights.S02E02.Last.Ferry.1080p.WEB-DL", 1, hoursAgo(1), web1080)
    movies.recorded("downloadFolderImported", "Paper.Moons.2019.1080p.WEB-DL", 1, hoursAgo(24 * 30), web1080)
    movies.recorded("grabbed", "Paper.Moons.2019.2160p.UHD.BluRay", 1, hoursAgo(3), bluray2160)
    movies.recorded("grabbed", "Glass.Orchard.2023.2160p.UHD.BluRay", 2, hoursAgo(2), bluray2160)

    // Health: an indexer failing for hours, a download client and a mount that need a look.
    series.health += obj("source" to "IndexerStatusCheck", "type" to "warning", "message" to "Indexers unavailable due to failures: Nightjar")
    series.health += obj("source" to "DownloadClientCheck", "type" to "error", "message" to "Unable to communicate with Seedbox: connection refused")
    movies.health += obj("source" to "IndexerStatusCheck", "type" to "warning", "message" to "Indexers unavailable due to failures: Nightjar")
    movies.health += obj("source" to "RemotePathMappingCheck", "type" to "notice", "message" to "Download client Seedbox places downloads in /data/incoming, which is not mapped")
    // The series manager offers an update.
    series.updates.add(0, obj("version" to "4.0.1.0", "branch" to "main", "releaseDate" to hoursAgo(72), "installed" to false, "latest" to true))
    series.updates[1] = series.updates[1].with("latest", false)

    // The indexer manager: two indexers in use (one failing since this morning), one switched off.
    indexers.indexers[1] = obj("id" to 1, "name" to "Nightjar", "enable" to true, "protocol" to "torrent", "priority" to 25, "privacy" to "public", "added" to hoursAgo(24 * 90))
    indexers.indexers[2] = obj("id" to 2, "name" to "Kestrel", "enable" to true, "protocol" to "usenet", "priority" to 10, "privacy" to "private", "added" to hoursAgo(24 * 60))
    indexers.indexers[3] = obj("id" to 3, "name" to "Old Mill", "enable" to false, "protocol" to "torrent", "priority" to 40, "privacy" to "semiPrivate", "added" to hoursAgo(24 * 400))
    indexers.indexerStatus += obj("id" to 1, "indexerId" to 1, "initialFailure" to hoursAgo(8), "mostRecentFailure" to hoursAgo(1), "disabledTill" to now.plus(2, ChronoUnit.HOURS).toString())
    // What their search finds: releases of the libraries' titles on both indexers in use, torrents on Nightjar and usenet posts on Kestrel.
    fun found(indexerId: Long, title: String, gb: Long, hours: Long) = obj(
        "guid" to "idx-" + title.lowercase().replace(' ', '-'), "indexerId" to indexerId, "indexer" to if (indexerId == 1L) "Nightjar" else "Kestrel", "title" to title,
        "size" to (gb shl 30), "protocol" to if (indexerId == 1L) "torrent" else "usenet", "seeders" to if (indexerId == 1L) 40 else null, "publishDate" to hoursAgo(hours),
    )
    indexers.results += listOf(
        found(1, "Harbour Lights S01 1080p BluRay", 12, 200), found(2, "Harbour Lights S01 720p WEB-DL", 5, 90),
        found(2, "Harbour Lights S02E02 Last Ferry 1080p WEB-DL", 1, 30), found(1, "Paper Moons 2019 2160p UHD BluRay", 40, 300),
        found(2, "Paper Moons 2019 1080p WEB-DL", 8, 700),
    )
}

private fun quality(id: Int, name: String, source: String, resolution: Int) = obj(
    "quality" to obj("id" to id, "name" to name, "source" to source, "resolution" to resolution),
    "revision" to obj("version" to 1, "real" to 0, "isRepack" to false),
)

/** A download in the manager's queue, [done] of it fetched, for its library item [mediaId]. */
private fun LibraryServiceStub.queued(title: String, mediaId: Long, size: Long, done: Double, quality: Any, vararg more: Pair<String, Any?>) {
    insert("queue", queue, obj(
        mediaIdField to mediaId, "title" to title, "size" to size, "sizeleft" to (size * (1 - done)).toLong(), "status" to "downloading",
        "trackedDownloadStatus" to "ok", "trackedDownloadState" to "downloading", "protocol" to "torrent", "downloadId" to title.lowercase(),
        "indexer" to "Nightjar", "downloadClient" to "Seedbox", "quality" to quality, "added" to Instant.now().minus(1, ChronoUnit.HOURS).toString(),
        *more,
    ))
}

/** A download that has finished, its file in a folder of /downloads/ (its output path) beside the [other] folders. */
private fun LibraryServiceStub.finished(title: String, mediaId: Long, size: Long, quality: Any, vararg other: Pair<String, List<String>>) {
    queued(title, mediaId, size, 1.0, quality, "status" to "completed", "trackedDownloadState" to "importPending", "outputPath" to "/downloads/$title/")
    folders[""] = listOf("/downloads/")
    folders["/downloads/"] = listOf("$title/") + other.map { it.first }
    folders["/downloads/$title/"] = listOf("$title.mkv")
    other.forEach { (name, files) -> folders["/downloads/$name"] = files }
}

/** An event of the manager's history (ids come from the stand-in, as its own grabs take them). */
private fun LibraryServiceStub.recorded(eventType: String, title: String, mediaId: Long, date: String, quality: Any, vararg more: Pair<String, Any?>) {
    val record = insert("history", linkedMapOf(), obj(
        "eventType" to eventType, "sourceTitle" to title, mediaIdField to mediaId, "date" to date, "downloadId" to title.lowercase(),
        "data" to obj("indexer" to "Nightjar"), "quality" to quality, *more,
    ))
    synchronized(history) { history += record }
}
