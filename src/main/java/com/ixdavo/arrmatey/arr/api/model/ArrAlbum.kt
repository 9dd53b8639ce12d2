/*
 * Holds one album as the music service sends it and lets it act as a calendar entry. The calendar
 * keys it by id, schedules its notification at releaseDate and titles it with the artist and album
 * names.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Lidarr album; instanceId is set by the app after loading, not sent by Lidarr. */
@Serializable
data class ArrAlbum(
    val id: Long = 0,
    val title: String = "",
    val disambiguation: String? = null,
    val overview: String? = null,
    val artistId: Long = 0,
    val foreignAlbumId: String? = null,
    val monitored: Boolean = false,
    val anyReleaseOk: Boolean = true,
    val profileId: Int = 0,
    val duration: Int = 0,
    val albumType: String? = null,
    val genres: List<String> = emptyList(),
    val images: List<ArrImage> = emptyList(),
    val releaseDate: Instant? = null,
    @SerialName("ratings") val albumRatings: ArrRatings? = null,
    val statistics: ArtistStatistics? = null,
    val releases: List<AlbumRelease> = emptyList(),
    val artist: Arrtist? = null,
    override val instanceId: Long? = null,
) : CalendarItem {
    override val calendarId: Long get() = id
    override val notificationScheduledTime: Instant? get() = releaseDate
    /**
     * With an artist named A and an album B the message is "A - B"; with no artist it is just "B".
     */
    override val notificationMessage: String get() = listOfNotNull(artist?.title, title).joinToString(" - ")

    // The calendar card's colour and the instance its click opens.
    val associatedType: InstanceType? get() = InstanceType.Lidarr
    /**
     * Empty while instanceId is unset, otherwise that single id.
     */
    val instanceIds: List<Long> get() = listOfNotNull(instanceId)
}
