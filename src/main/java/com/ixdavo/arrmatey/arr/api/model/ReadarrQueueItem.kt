/*
 * Models one Readarr download queue entry as a serializable QueueItem. It derives the media id,
 * task group key, display title and instance type from its author and book fields. The instance
 * fields are mutable and default to null, unlike the rest.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ReadarrQueueItem(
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
    val authorId: Long? = null,
    val author: Author? = null,
    val bookId: Long? = null,
    val book: Book? = null
) : QueueItem {

    /**
     * Tries the explicit authorId first, then the nested author's id, then the book's authorId,
     * and is null when none is set.
     */
    override val mediaId: Long?
        get() = authorId ?: author?.id ?: book?.authorId

    /**
     * Prefixes the interface's default group key with this entry's id, so id 7 yields "7" followed
     * by that default.
     */
    override val taskGroup: String
        get() = "$id${super.taskGroup}"

    override val titleLabel: String
        get() = when {
            // An author title takes priority; when a book title also exists, the result is "Author
            // - Book".
            author != null && author.title != null -> {
                if (book != null && book.title != null) {
                    "${author.title} - ${book.title}"
                } else {
                    author.title
                }
            }
            // Without an author title, falls back to the book title, then the release title, then
            // "Unknown".
            book != null && book.title != null -> book.title
            else -> title ?: "Unknown"
        }

    /**
     * Falls back to Bookshelf when no instance type has been assigned.
     */
    override val type: InstanceType
        get() = instanceType ?: InstanceType.Bookshelf
}
