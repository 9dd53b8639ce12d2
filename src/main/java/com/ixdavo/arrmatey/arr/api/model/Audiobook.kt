/*
 * Models a Listenarr audiobook as kotlinx-serialized data and fits it to the app's shared ArrMedia
 * and CalendarItem views through computed properties. Fields the service does not send are either
 * fixed values or derived from the audiobook's own fields. basePath feeds path and rootFolderPath,
 * and imageUrl becomes a single poster image. Download state is read only from
 * statistics.sizeOnDisk, and that one flag drives isMissing, statusProgress and statusColor
 * together.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** A Listenarr audiobook; instanceId is set by the app after loading, not sent by Listenarr. */
@Serializable
data class Audiobook(
    override val id: Long? = null,
    override val title: String = "",
    val subtitle: String? = null,
    val authors: List<String> = emptyList(),
    val narrators: List<String> = emptyList(),
    val publisher: String? = null,
    val language: String? = null,
    val series: String? = null,
    val seriesNumber: String? = null,
    val asin: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val basePath: String? = null,
    override val monitored: Boolean = false,
    override val qualityProfileId: Int = 0,
    override val year: Int? = null,
    override val runtime: Int? = null,
    override val genres: List<String> = emptyList(),
    override val tags: List<Int> = emptyList(),
    override val added: Instant = Instant.DISTANT_PAST,
    override val statistics: ArrStatistics? = null,
    override val instanceId: Long? = null,
    // Only the audiobook's details list its files.
    val files: List<AudiobookFile> = emptyList(),
) : ArrMedia, CalendarItem {
    /**
     * Without an id the calendar id falls back to 0, so all unsaved audiobooks share calendar id
     * 0.
     */
    override val calendarId: Long get() = id ?: 0
    /**
     * With no scheduled time, the release alarm is never set for an audiobook.
     */
    override val notificationScheduledTime: Instant? get() = null
    override val notificationMessage: String get() = title

    // The calendar card's colour and the instance its click opens.
    val associatedType: InstanceType? get() = InstanceType.Listenarr
    val instanceIds: List<Long> get() = listOfNotNull(instanceId)
    /**
     * Uses the hash of the asin when present, otherwise the id, otherwise 0, so two entries with
     * the same asin get the same guid.
     */
    override val guid: Long get() = asin?.hashCode()?.toLong() ?: (id ?: 0L)
    override val ratings: ArrRatings get() = BookshelfRatings()
    override val status: MediaStatus get() = MediaStatus.Released
    override val images: List<ArrImage>
        get() = imageUrl?.let { listOf(ArrImage(CoverType.Poster, remoteUrl = it)) } ?: emptyList()
    override val sortTitle: String get() = title
    /**
     * Lower-cases the title and keeps only letters and digits, e.g. "The Hobbit!" becomes
     * "thehobbit".
     */
    override val cleanTitle: String get() = title.lowercase().filter { it.isLetterOrDigit() }
    override val path: String get() = basePath ?: ""
    /**
     * Takes the parent of basePath, e.g. "/books/A/T" gives "/books/A"; a basePath without '/' is
     * returned whole.
     */
    override val rootFolderPath: String get() = basePath?.substringBeforeLast('/') ?: ""
    override val certification: String? get() = null
    override val originalLanguage: Language? get() = null
    override val overview: String? get() = description
    override val releasedBy: String? get() = publisher
    /**
     * Any size above zero bytes counts as downloaded; missing statistics count as not downloaded.
     */
    override val isDownloaded: Boolean get() = (statistics?.sizeOnDisk ?: 0L) > 0L
    override val isMissing: Boolean get() = monitored && !isDownloaded
    override val statusProgress: Float get() = if (isDownloaded) 1f else 0f
    override val statusColor: Color
        get() = when {
            // Branches are tried in order, so a downloaded audiobook takes this colour even when
            // it is also monitored.
            isDownloaded -> Color(0xFF27C24C)
            monitored -> Color(0xFFF05050)
            else -> Color(0xFF999999)
        }

    override fun ratingScore(): Double = 0.0

    /**
     * rootFolderId is not used; rootFolderPath then follows from the parent of the new basePath.
     */
    override fun withNewRoot(path: String, rootFolderId: String): ArrMedia = copy(basePath = path)
}
