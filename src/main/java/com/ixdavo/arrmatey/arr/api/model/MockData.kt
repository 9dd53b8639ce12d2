/*
 * Supplies fixed sample data, one movie and one Radarr queue item. Each is built lazily on first
 * access and then reused.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Needed because the kotlin.time Clock is marked experimental; without the opt-in,
 * Clock.System.now() would not compile.
 */
@OptIn(ExperimentalTime::class)
object MockData {

    /**
     * The added timestamp is taken when this is first read, not when the object loads. It then
     * stays the same for every later read.
     */
    val mockMovie: ArrMovie by lazy {
        ArrMovie(
            id = 1L,
            title = "A Totally Awesome Movie",
            originalLanguage = Language(1, "English"),
            year = 2026,
            qualityProfileId = 1,
            monitored = true,
            runtime = 120,
            status = MediaStatus.Released,
            cleanTitle = "atotallyawesomemovie",
            path = "",
            certification = "PG-13",
            tmdbId = 1L,
            added = Clock.System.now(),
            studio = "Awesome Studios",
            hasFile = false,
            minimumAvailability = MediaStatus.Announced,
            isAvailable = false,
            popularity = 0.0,
        )
    }

    /**
     * Models an in-progress torrent download: the status is Downloading, the download status is
     * Ok, the state is Downloading, and the quality is WEBDL-1080p.
     */
    val mockQueueItem: RadarrQueueItem by lazy {
        // Positional arguments; they must follow the constructor order.
        RadarrQueueItem(
            1,
            null,
            "Radarr Main",
            null,
            null,
            null,
            "A Totally Awesome Movie",
            null,
            ReleaseProtocol.Torrent,
            2e9F,
            1.073741824e9F,
            null,
            emptyList(),
            QualityInfo(
                Quality(1, "WEBDL-1080p"),
                Revision()
            ),
            emptyList(),
            null,
            null,
            null,
            QueueItemStatus.Downloading,
            emptyList(),
            null,
            QueueDownloadStatus.Ok,
            QueueDownloadState.Downloading,
            null,
            false,
            null,
            null,
            null
        )
    }

}
