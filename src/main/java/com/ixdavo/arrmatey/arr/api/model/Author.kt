/*
 * Models an author of the book services and fits it to ArrMedia, with serial names that map
 * authorName, sortName, cleanName and ratings onto the shared fields. isMissing, statusProgress
 * and statusColor are all derived from statistics. When statistics are absent, their counts and
 * percentage read as zero. The Chaptarr per-format fields are carried as decoded and are not used
 * by these computed properties. withNewRoot copies the author with a new path and stores the given
 * root folder id as rootFolderPath.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An author of the book services. Chaptarr keeps separate ebook and audiobook settings (the
 * ebook and audiobook fields; a format's monitoring of existing books is the index of its type in
 * AuthorMonitorType.chaptarrOptions); Bookshelf sends only the common ones.
 */
@Serializable
data class Author(
    override val id: Long? = null,
    @SerialName("authorName") override val title: String = "",
    val foreignAuthorId: String? = null,
    @SerialName("sortName") override val sortTitle: String = "",
    @SerialName("cleanName") override val cleanTitle: String = "",
    override val status: MediaStatus = MediaStatus.Continuing,
    val ended: Boolean = false,
    override val overview: String? = null,
    val disambiguation: String? = null,
    override val images: List<ArrImage> = emptyList(),
    override val path: String = "",
    override val rootFolderPath: String = "",
    override val qualityProfileId: Int = 0,
    val metadataProfileId: Int = 0,
    override val monitored: Boolean = false,
    val monitorNewItems: AuthorMonitorType = AuthorMonitorType.All,
    override val genres: List<String> = emptyList(),
    override val tags: List<Int> = emptyList(),
    override val added: Instant = Instant.DISTANT_PAST,
    @SerialName("ratings") val authorRatings: ArrRatings? = null,
    override val statistics: AuthorStatistics? = null,
    val isChaptarr: Boolean = false,
    val hasEbookConfigured: Boolean = false,
    val hasAudiobookConfigured: Boolean = false,
    val ebookMonitorExisting: Int? = null,
    val ebookMonitorFuture: Boolean? = null,
    val ebookQualityProfileId: Int? = null,
    val ebookMetadataProfileId: Int? = null,
    val ebookRootFolderPath: String? = null,
    val ebookFolder: String? = null,
    val ebookTags: List<Int> = emptyList(),
    val audiobookMonitorExisting: Int? = null,
    val audiobookMonitorFuture: Boolean? = null,
    val audiobookQualityProfileId: Int? = null,
    val audiobookMetadataProfileId: Int? = null,
    val audiobookRootFolderPath: String? = null,
    val audiobookFolder: String? = null,
    val audiobookTags: List<Int> = emptyList(),
    val folder: String? = null,
    val instanceId: Long? = null,
) : ArrMedia {
    // Uses the hash of foreignAuthorId when present, otherwise the id, otherwise 0.
    override val guid: Long get() = foreignAuthorId?.hashCode()?.toLong() ?: (id ?: 0L)
    // Falls back to an empty BookshelfRatings when the service sent no ratings.
    override val ratings: ArrRatings get() = authorRatings ?: BookshelfRatings()
    override val runtime: Int? get() = null
    override val certification: String? get() = null
    override val year: Int? get() = null
    override val originalLanguage: Language? get() = null
    override val releasedBy: String? get() = null
    // Missing when fewer files than books exist, e.g. 8 files of 10 books; without statistics the
    // test is 0 < 0, so the author is not missing.
    override val isMissing: Boolean
        get() = (statistics?.bookFileCount ?: 0) < (statistics?.bookCount ?: 0)
    // percentOfBooks is on a 0 to 100 scale, so 75.0 becomes 0.75f.
    override val statusProgress: Float
        get() = ((statistics?.percentOfBooks ?: 0.0) / 100.0).toFloat()
    override val statusColor: Color
        get() = when {
            // Completeness is checked before monitoring; within each branch, ended chooses between
            // two colours.
            statusProgress >= 1f -> if (ended) Color(0xFF27C24C) else Color(0xFF5D9CEC)
            monitored -> if (ended) Color(0xFFF05050) else Color(0xFFFFA500)
            else -> Color(0xFF999999)
        }

    // Only BookshelfRatings carry a score here; any other ratings type or no ratings gives 0.0.
    override fun ratingScore(): Double = (authorRatings as? BookshelfRatings)?.value?.toDouble() ?: 0.0

    // rootFolderId is stored verbatim as rootFolderPath.
    override fun withNewRoot(path: String, rootFolderId: String): ArrMedia =
        copy(rootFolderPath = rootFolderId, path = path)
}
