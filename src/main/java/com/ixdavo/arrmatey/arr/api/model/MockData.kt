package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Opt-in is needed because Clock.System comes from kotlin.time, which is marked experimental.
 */
@OptIn(ExperimentalTime::class)
object MockData {

    /**
     * Built on first read, so the Clock.System.now() value is fixed at that moment and reused
     * afterwards.
     */
    val mockMovie: ArrMovie by lazy {
        // Arguments are positional, so reordering same-typed constructor parameters would silently
        // shift these values.
        ArrMovie(
            1L,
            "A Totally Awesome Movie",
            Language(1, "English"),
            2026,
            1,
            true,
            120,
            MediaStatus.Released,
            null,
            null,
            null,
            "atotallyawesomemovie",
            null,
            "",
            null,
            "PG-13",
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            null,
            null,
            null,
            null,
            1L,
            null,
            null,
            0,
            0L,
            Clock.System.now(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            "Awesome Studios",
            false,
            null,
            MediaStatus.Announced,
            false,
            null,
            emptyList(),
            null,
            null,
            0.0,
            null,
            null,
            emptyList()
        )
    }

    val mockQueueItem: RadarrQueueItem by lazy {
        // Positional arguments, like mockMovie; they must follow the constructor order.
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
                Quality(1, 20, "WEBDL-1080p"),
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
