/*
 * Models one Sonarr queue entry behind QueueItem and carries both single-episode and multi-episode
 * fields, all optional. The derived properties build the media id, the label and the instance type
 * that the queue screens use. Each of them falls back in turn through the series, the episode and
 * the raw release title.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** A Sonarr queue entry; a season pack gives one entry per episode. */
@Serializable
data class SonarrQueueItem(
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
    val seriesId: Long? = null,
    val series: ArrSeries? = null,
    val episodeIds: List<Long>? = null,
    val episodes: List<Episode>? = null,
    val seasons: List<Int>? = null,
    val episodesWithFilesCount: Int? = null,
    val isFullSeason: Boolean = false,
    val episodeId: Long? = null,
    val episode: Episode? = null,
    val episodeHasFile: Boolean = false,
    val seasonNumber: Int? = null,
) : QueueItem {
    // Looks for the series id in three places in order: the top-level seriesId, the nested series,
    // then the nested episode's seriesId. It is null only when all three are absent.
    override val mediaId: Long?
        get() = seriesId ?: series?.id ?: episode?.seriesId

    /** "Series - S01E02" when the series is known, else the release title. */
    override val titleLabel: String
        get() {
            // Without a series the label is the release title, or "Unknown" when that is null as
            // well.
            val seriesTitle = series?.title ?: return title ?: "Unknown"
            // With a series but no nested episode, the label is just the series title.
            val ep = episode ?: return seriesTitle
            // Pads each number to at least two digits: season 1, episode 2 gives "Show - S01E02",
            // and season 12, episode 105 gives "Show - S12E105".
            return "$seriesTitle - S${ep.seasonNumber.toString().padStart(2, '0')}E${ep.episodeNumber.toString().padStart(2, '0')}"
        }

    // Defaults to Sonarr when no instance type is set.
    override val type: InstanceType
        get() = instanceType ?: InstanceType.Sonarr
}
