/*
 * Describes one entry of the music service's download queue. QueueItemSerializer picks it when the
 * JSON has artistId or albumId but no movieId, seriesId or episodeId. Besides the shared queue
 * fields it carries the album and artist, which feed mediaId and the label. The instance vars are
 * stamped after decoding.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** A Lidarr queue entry. */
@Serializable
data class LidarrQueueItem(
    override val id: Int,
    override var instanceId: Long? = null,
    override var instanceName: String? = null,
    override var instanceType: InstanceType? = null,
    override val downloadId: String? = null,
    override val downloadClient: String? = null,
    override val title: String? = null,
    override val indexer: String? = null,
    override val protocol: ReleaseProtocol,
    override val size: Float,
    override val sizeleft: Float,
    val timeleft: String? = null,
    override val languages: List<Language?> = listOf(),
    override val quality: QualityInfo,
    override val customFormats: List<CustomFormat> = listOf(),
    override val customFormatScore: Int? = null,
    override val added: Instant? = null,
    override val estimatedCompletionTime: Instant? = null,
    override val status: QueueItemStatus? = null,
    override val statusMessages: List<QueueStatusMessage?> = listOf(),
    override val errorMessage: String? = null,
    override val trackedDownloadStatus: QueueDownloadStatus = QueueDownloadStatus.Ok,
    override val trackedDownloadState: QueueDownloadState = QueueDownloadState.Downloading,
    override val outputPath: String? = null,
    val downloadClientHasPostImportCategory: Boolean = false,
    val taskGroupCount: Int? = null,
    val albumId: Long? = null,
    val album: ArrAlbum? = null,
    val artistId: Long? = null,
    val artist: Arrtist? = null,
) : QueueItem {
    /**
     * The artist is the library item. This takes artistId, else the embedded artist's id, else the
     * album's artistId, so an entry that carries only an album still resolves. It is null when
     * none of the three is present.
     */
    override val mediaId: Long?
        get() = artistId ?: artist?.id ?: album?.artistId

    /** "Artist - Album" when both are known, else whichever is, else the release title. */
    override val titleLabel: String
        get() = when {
            // For example, an artist titled A and an album titled B give "A - B".
            artist != null && album != null -> "${artist.title} - ${album.title}"
            artist != null -> artist.title
            // With no artist, the album title stands alone and the release title is not used.
            album != null -> album.title
            else -> title ?: "Unknown"
        }

    /**
     * Defaults to Lidarr when no instance type was stamped.
     */
    override val type: InstanceType
        get() = instanceType ?: InstanceType.Lidarr
}
