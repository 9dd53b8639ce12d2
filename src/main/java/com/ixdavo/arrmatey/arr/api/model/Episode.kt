package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import com.ixdavo.arrmatey.utils.format
import kotlinx.serialization.Serializable

/** A Sonarr episode; series is present when the request asks Sonarr to include it. */
@Serializable
data class Episode(
    val id: Long = 0,
    val seriesId: Long = 0,
    val tvdbId: Long? = null,
    val episodeFileId: Long = 0,
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val absoluteEpisodeNumber: Int? = null,
    val title: String? = null,
    val airDate: LocalDate? = null,
    val airDateUtc: Instant? = null,
    val runtime: Int? = null,
    val overview: String? = null,
    val finaleType: String? = null,
    val hasFile: Boolean = false,
    val monitored: Boolean = false,
    val images: List<ArrImage> = emptyList(),
    val series: ArrSeries? = null,
    override val instanceId: Long? = null,
    val episodeFile: EpisodeFile? = null,
) : CalendarItem {
    override val calendarId: Long get() = id
    override val notificationScheduledTime: Instant? get() = airDateUtc
    /** The air time in the device's zone, as the episode rows show it. */
    fun formatAirDateUtc(): String? = airDateUtc?.format("MMM d, yyyy")

    override val notificationMessage: String
        get() = listOfNotNull(series?.title, "S%02dE%02d".format(seasonNumber, episodeNumber), title).joinToString(" - ")
}
