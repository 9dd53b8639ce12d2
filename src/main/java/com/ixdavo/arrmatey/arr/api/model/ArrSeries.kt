/*
 * Models one series from the series service for the library screens through ArrMedia. Progress and
 * colour come from the episode counters in statistics and from ended and monitored. addOptions is
 * filled only by copyForCreation, when a looked-up series is prepared for adding.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Sonarr series; instanceId is set by the app after loading, not sent by Sonarr. */
@Serializable
data class ArrSeries(
    override val id: Long? = null,
    override val title: String = "",
    override val sortTitle: String = "",
    override val cleanTitle: String = "",
    override val status: MediaStatus = MediaStatus.Continuing,
    val ended: Boolean = false,
    override val overview: String? = null,
    val network: String? = null,
    override val images: List<ArrImage> = emptyList(),
    override val originalLanguage: Language? = null,
    override val year: Int? = null,
    override val path: String = "",
    override val rootFolderPath: String = "",
    override val qualityProfileId: Int = 0,
    val seasonFolder: Boolean = true,
    override val monitored: Boolean = false,
    val monitorNewItems: MonitorNewItems = MonitorNewItems.All,
    val useSceneNumbering: Boolean = false,
    override val runtime: Int? = null,
    val tvdbId: Long = 0,
    val tmdbId: Long? = null,
    val imdbId: String? = null,
    val firstAired: Instant? = null,
    val lastAired: Instant? = null,
    val nextAiring: Instant? = null,
    val previousAiring: Instant? = null,
    val seriesType: SeriesType = SeriesType.Standard,
    override val certification: String? = null,
    override val genres: List<String> = emptyList(),
    override val tags: List<Int> = emptyList(),
    override val added: Instant = Instant.DISTANT_PAST,
    @SerialName("ratings") val seriesRatings: ArrRatings? = null,
    override val statistics: SeriesStatistics? = null,
    val instanceId: Long? = null,
    val seasons: List<Season> = emptyList(),
    /** Sent with a new series only: which of its episodes to monitor. */
    val addOptions: SeriesAddOptions? = null,
) : ArrMedia {
    // The series is identified by its tvdbId.
    override val guid: Long get() = tvdbId

    // Without ratings from the service, a SeriesRatings built from 0.0, 3 and 0 is returned.
    override val ratings: ArrRatings get() = seriesRatings ?: SeriesRatings(0.0, 3, 0)

    override val releasedBy: String? get() = network

    // True when fewer episode files exist than episodes, such as 8 of 10; without statistics both
    // sides are 0 and the result is false.
    override val isMissing: Boolean
        get() = (statistics?.episodeFileCount ?: 0) < (statistics?.episodeCount ?: 0)

    // percentOfEpisodes is divided by 100, so 50.0 gives 0.5 and 100.0 gives 1; no statistics
    // gives 0.
    override val statusProgress: Float
        get() = ((statistics?.percentOfEpisodes ?: 0.0) / 100.0).toFloat()

    // A complete series is green once ended and blue while continuing. An incomplete monitored one
    // is red once ended and orange while continuing, and any other series is grey.
    override val statusColor: Color
        get() = when {
            statusProgress >= 1f -> if (ended) Color(0xFF27C24C) else Color(0xFF5D9CEC)
            monitored -> if (ended) Color(0xFFF05050) else Color(0xFFFFA500)
            else -> Color(0xFF999999)
        }

    // Only SeriesRatings yield a score; any other ratings type, or none, gives 0.0.
    override fun ratingScore(): Double = (seriesRatings as? SeriesRatings)?.value ?: 0.0

    // The rootFolderId argument is stored as rootFolderPath, and path replaces the series folder.
    override fun withNewRoot(path: String, rootFolderId: String): ArrMedia =
        copy(rootFolderPath = rootFolderId, path = path)

    /** The looked-up series as the add sheet sets it up, ready to be added to the library. */
    fun copyForCreation(
        monitor: SeriesMonitorType,
        qualityProfileId: Int,
        seriesType: SeriesType,
        seasonFolder: Boolean,
        rootFolderPath: String,
        tags: List<Int>,
    ): ArrSeries = copy(
        id = null,
        monitored = monitor != SeriesMonitorType.None,
        qualityProfileId = qualityProfileId,
        seriesType = seriesType,
        seasonFolder = seasonFolder,
        rootFolderPath = rootFolderPath,
        tags = tags.toList(),
        addOptions = SeriesAddOptions(monitor),
    )
}
