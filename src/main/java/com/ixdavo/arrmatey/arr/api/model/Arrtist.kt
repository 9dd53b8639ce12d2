/*
 * Models one artist from the music service for the library screens through ArrMedia, reading the
 * artist's name fields into the shared title properties. Fields that only movies or series fill
 * are fixed to null here. Download progress and colour come from the track counters in statistics.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Lidarr artist; instanceId is set by the app after loading, not sent by Lidarr. */
@Serializable
data class Arrtist(
    override val id: Long? = null,
    @SerialName("artistName") override val title: String = "",
    val foreignArtistId: String? = null,
    @SerialName("sortName") override val sortTitle: String = "",
    @SerialName("cleanName") override val cleanTitle: String = "",
    override val status: MediaStatus = MediaStatus.Continuing,
    val ended: Boolean = false,
    override val overview: String? = null,
    val artistType: String? = null,
    val disambiguation: String? = null,
    override val images: List<ArrImage> = emptyList(),
    override val path: String = "",
    override val rootFolderPath: String = "",
    override val qualityProfileId: Int = 0,
    val metadataProfileId: Int = 0,
    override val monitored: Boolean = false,
    val monitorNewItems: ArtistMonitorType = ArtistMonitorType.All,
    override val genres: List<String> = emptyList(),
    override val tags: List<Int> = emptyList(),
    override val added: Instant = Instant.DISTANT_PAST,
    @SerialName("ratings") val artistRatings: ArrRatings? = null,
    override val statistics: ArtistStatistics? = null,
    val instanceId: Long? = null,
) : ArrMedia {
    /**
     * Uses the String hashCode of foreignArtistId widened to Long, which can be negative. Without
     * that id it falls back to id, then to 0.
     */
    override val guid: Long get() = foreignArtistId?.hashCode()?.toLong() ?: (id ?: 0L)
    /**
     * Without ratings from the service, a LidarrRatings built from 0f, 3 and 0 is returned.
     */
    override val ratings: ArrRatings get() = artistRatings ?: LidarrRatings(0f, 3, 0)
    override val runtime: Int? get() = null
    override val certification: String? get() = null
    override val year: Int? get() = null
    override val originalLanguage: Language? get() = null
    override val releasedBy: String? get() = artistType
    /**
     * True when fewer track files exist than tracks; without statistics both sides are 0, so
     * false.
     */
    override val isMissing: Boolean
        get() = (statistics?.trackFileCount ?: 0) < (statistics?.trackCount ?: 0)
    override val statusProgress: Float
        get() = ((statistics?.percentOfTracks ?: 0.0) / 100.0).toFloat()
    /**
     * A complete artist is green once ended and blue otherwise. An incomplete monitored one is red
     * once ended and orange otherwise, and any other artist is grey.
     */
    override val statusColor: Color
        get() = when {
            statusProgress >= 1f -> if (ended) Color(0xFF27C24C) else Color(0xFF5D9CEC)
            monitored -> if (ended) Color(0xFFF05050) else Color(0xFFFFA500)
            else -> Color(0xFF999999)
        }

    /**
     * LidarrRatings holds a Float score, converted to Double here; any other ratings type gives
     * 0.0.
     */
    override fun ratingScore(): Double = (artistRatings as? LidarrRatings)?.value?.toDouble() ?: 0.0

    override fun withNewRoot(path: String, rootFolderId: String): ArrMedia =
        copy(rootFolderPath = rootFolderId, path = path)
}
