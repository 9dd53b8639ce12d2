package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * An entry of an arr service's download queue. The instance fields are set by the app after
 * loading (QueuePage.setInstance), not sent by the service.
 */
@Serializable(with = QueueItemSerializer::class)
sealed interface QueueItem {
    val id: Int
    var instanceId: Long?
    var instanceName: String?
    var instanceType: InstanceType?
    val downloadId: String?
    val downloadClient: String?
    val title: String?
    val indexer: String?
    val protocol: ReleaseProtocol
    val size: Float
    val sizeleft: Float
    val languages: List<Language?>
    val quality: QualityInfo
    val customFormats: List<CustomFormat>
    val customFormatScore: Int?
    val added: Instant?
    val estimatedCompletionTime: Instant?
    val status: QueueItemStatus?
    val statusMessages: List<QueueStatusMessage?>
    val errorMessage: String?
    val trackedDownloadStatus: QueueDownloadStatus
    val trackedDownloadState: QueueDownloadState
    val outputPath: String?

    /** Id of the library item the download is for (series, movie, artist, author...). */
    val mediaId: Long?

    val titleLabel: String

    val type: InstanceType

    /** Entries of one download (a season pack, a whole album) share it and show as one task. */
    val taskGroup: String
        get() = downloadId ?: id.toString()

    /** Unique across instances, for selecting queue items. */
    val selectionKey: String
        get() = "$instanceId:$id"

    /** A warning or error from the service or the download client. */
    val hasIssue: Boolean
        get() = trackedDownloadStatus != QueueDownloadStatus.Ok ||
            status == QueueItemStatus.Failed || status == QueueItemStatus.Warning ||
            !errorMessage.isNullOrBlank()

    /** Downloaded share between 0 and 1. */
    val progress: Float
        get() = if (size > 0f) ((size - sizeleft) / size).coerceIn(0f, 1f) else 0f
}
