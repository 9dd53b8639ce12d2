package com.ixdavo.arrmatey.run

import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.with
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** The start's content: what the dashboards show beyond the libraries: the services' queues, history, health and calendar. */
fun fillDashboards(stubs: Map<String, Any>) {
    val series = stubs.getValue("series") as SeriesServiceStub
    val movies = stubs.getValue("movies") as MovieServiceStub
    val indexers = stubs.getValue("indexers") as IndexerServiceStub
    val today = LocalDate.now()
    val now = Instant.now()
    fun hoursAgo(hours: Long) = now.minus(hours, ChronoUnit.HOURS).toString()
    val web1080 = quality(3, "WEBDL-1080p", "web", 1080)
    val bluray2160 = quality(19, "Bluray-2160p", "bluray", 2160)

    // Northern Line (series 2) airs this week: one episode aired, one today, two to come.
    val firstId = (series.episodes.keys.maxOrNull() ?: 0L) + 1
    listOf("Platform Zero" to -2L, "Signal Failure" to 0L, "Last Train" to 2L, "Terminus" to 5L).forEachIndexed { index, (title, offset) ->
        val id = firstId + index
        val day = today.plusDays(offset)
        series.episodes[id] = obj(
            "id" to id, "seriesId" to 2, "tvdbId" to 8100020 + index + 1, "seasonNumber" to 1, "episodeNumber" to index + 1, "title" to title,
            "airDate" to day.toString(), "airDateUtc" to "${day}T02:00:00Z", "monitored" to true, "hasFile" to false, "episodeFileId" to 0,
        )
    }
    // The aired episode was fetched and imported (as the history tells).
    val fileId = (series.episodeFiles.keys.maxOrNull() ?: 0L) + 1
    series.episodeFiles[fileId] = obj(
        "id" to fileId, "seriesId" to 2, "seasonNumber" to 1, "relativePath" to "Season 01/Northern Line - S01E01 - Platform Zero.mkv",
        "size" to 1_400_000_000, "dateAdded" to hoursAgo(39), "quality" to web1080,
    )
    series.episodes[firstId] = series.episodes.getValue(firstId).with("hasFile", true).with("episodeFileId", fileId)
    // Glass Orchard (movie 2) is released digitally today.
    movies.library[2]?.let { movies.library[2] = it.with("digitalRelease", "${today}T08:00:00Z") }

    // The download queues: an episode and a repack of the series, a release and an upgrade of the movies.
    series.queued("Northern.Line.S01E02.Signal.Failure.1080p.WEB-DL", 2, 1_500_000_000, 0.35, web1080, "episodeId" to firstId + 1)
    series.queued("Harbour.Lights.S01E03.REPACK.1080p.WEB-DL", 1, 1_200_000_000, 0.0, web1080, "status" to "queued")
    movies.queued("Glass.Orchard.2026.1080p.WEB-DL", 2, 6_000_000_000, 0.6, web1080)
    movies.queued("Paper.Moons.2025.2160p.UHD.BluRay", 1, 40_000_000_000, 0.8, bluray2160)

    // The history: what was grabbed and imported lately.
    series.recorded("grabbed", "Northern.Line.S01E01.Platform.Zero.1080p.WEB-DL", 2, hoursAgo(40), web1080, "episodeId" to firstId)
    series.recorded("downloadFolderImported", "Northern.Line.S01E01.Platform.Zero.1080p.WEB-DL", 2, hoursAgo(39), web1080, "episodeId" to firstId)
    series.recorded("grabbed", "Northern.Line.S01E02.Signal.Failure.1080p.WEB-DL", 2, hoursAgo(1), web1080, "episodeId" to firstId + 1)
    movies.recorded("downloadFolderImported", "Paper.Moons.2025.1080p.WEB-DL", 1, hoursAgo(24 * 30), web1080)
    movies.recorded("grabbed", "Paper.Moons.2025.2160p.UHD.BluRay", 1, hoursAgo(3), bluray2160)
    movies.recorded("grabbed", "Glass.Orchard.2026.1080p.WEB-DL", 2, hoursAgo(2), web1080)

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

/** An event of the manager's history (ids come from the stand-in, as its own grabs take them). */
private fun LibraryServiceStub.recorded(eventType: String, title: String, mediaId: Long, date: String, quality: Any, vararg more: Pair<String, Any?>) {
    val record = insert("history", linkedMapOf(), obj(
        "eventType" to eventType, "sourceTitle" to title, mediaIdField to mediaId, "date" to date, "downloadId" to title.lowercase(),
        "data" to obj("indexer" to "Nightjar"), "quality" to quality, *more,
    ))
    synchronized(history) { history += record }
}
