/*
 * Models one movie from the movie service for two consumers: the library screens, through
 * ArrMedia, and the release calendar, through CalendarItem. Download state comes from hasFile,
 * monitored and isAvailable, which together drive isMissing, statusProgress and statusColor. The
 * notification fields are computed on each read from the three release dates against the current
 * clock. So the same object can report a different next release later.
 */
package com.ixdavo.arrmatey.arr.api.model

import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.digital_release
import com.ixdavo.arrmatey.shared.in_cinemas
import com.ixdavo.arrmatey.shared.physical_release
import dev.icerock.moko.resources.StringResource
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Radarr movie; instanceId is set by the app after loading, not sent by Radarr. */
@Serializable
data class ArrMovie(
    override val id: Long? = null,
    override val title: String = "",
    val originalTitle: String? = null,
    override val originalLanguage: Language? = null,
    override val sortTitle: String = "",
    override val cleanTitle: String = "",
    override val status: MediaStatus = MediaStatus.Tba,
    override val overview: String? = null,
    val inCinemas: Instant? = null,
    val physicalRelease: Instant? = null,
    val digitalRelease: Instant? = null,
    val releaseDate: Instant? = null,
    override val images: List<ArrImage> = emptyList(),
    val website: String? = null,
    override val year: Int? = null,
    val youTubeTrailerId: String? = null,
    val studio: String? = null,
    override val path: String = "",
    override val rootFolderPath: String = "",
    override val qualityProfileId: Int = 0,
    val hasFile: Boolean = false,
    val movieFileId: Long = 0,
    val movieFile: MovieFile? = null,
    override val monitored: Boolean = false,
    val minimumAvailability: MediaStatus = MediaStatus.Announced,
    val isAvailable: Boolean = false,
    val folderName: String? = null,
    override val runtime: Int? = null,
    val imdbId: String? = null,
    val tmdbId: Long = 0,
    val titleSlug: String? = null,
    override val certification: String? = null,
    override val genres: List<String> = emptyList(),
    override val tags: List<Int> = emptyList(),
    override val added: Instant = Instant.DISTANT_PAST,
    @SerialName("ratings") val movieRatings: ArrRatings? = null,
    val popularity: Double = 0.0,
    override val statistics: MovieStatistics? = null,
    override val instanceId: Long? = null,
) : ArrMedia, CalendarItem {
    // A movie without an id, such as a lookup result not yet added, is keyed on the calendar as 0.
    override val calendarId: Long get() = id ?: 0

    // The calendar card's colour and the instance its click opens.
    val associatedType: InstanceType? get() = InstanceType.Radarr
    val instanceIds: List<Long> get() = listOfNotNull(instanceId)

    // The next of the movie's releases, and its kind.
    private val nextRelease: Pair<Instant, StringResource>?
        get() = listOfNotNull(
            inCinemas?.to(MR.strings.in_cinemas),
            digitalRelease?.to(MR.strings.digital_release),
            physicalRelease?.to(MR.strings.physical_release),
        ).filter { it.first > Clock.System.now() }.minByOrNull { it.first }
    // nextRelease drops dates already past and keeps the earliest left. With the cinema date gone,
    // digital in ten days and physical in twenty, it picks digital with its label. When no date
    // lies ahead, both notification fields are null.
    override val notificationScheduledTime: Instant? get() = nextRelease?.first
    override val notificationReleaseType: StringResource? get() = nextRelease?.second
    override val notificationMessage: String get() = title
    override val guid: Long get() = tmdbId
    // Without ratings from the service, a default-constructed MovieRatings is returned.
    override val ratings: ArrRatings get() = movieRatings ?: MovieRatings()
    override val releasedBy: String? get() = studio
    override val isDownloaded: Boolean get() = hasFile
    // Missing needs all three: monitored, no file and marked available by the service. So a
    // monitored movie that is not yet available is neither missing nor wanted.
    override val isMissing: Boolean get() = monitored && !hasFile && isAvailable
    override val isWanted: Boolean get() = isMissing
    // No partial state: 1 with a file, 0 without.
    override val statusProgress: Float get() = if (hasFile) 1f else 0f
    // Checks run in order, so a file wins over everything. It is green with a file, grey if
    // unmonitored, and red if monitored and available but without a file. Otherwise it is blue,
    // for a monitored movie not yet available.
    override val statusColor: Color
        get() = when {
            hasFile -> Color(0xFF27C24C)
            !monitored -> Color(0xFF999999)
            isAvailable -> Color(0xFFF05050)
            else -> Color(0xFF5D9CEC)
        }

    /** The first rating the movie has, in the order IMDb, TMDb, Metacritic, Rotten Tomatoes. */
    override fun ratingScore(): Double {
        // A ratings object of any other ArrRatings type gives 0.0.
        val ratings = movieRatings as? MovieRatings ?: return 0.0
        // With no IMDb rating but a TMDb one, the TMDb value is returned; with none of the four,
        // 0.0.
        return (ratings.imdb ?: ratings.tmdb ?: ratings.metacritic ?: ratings.rottenTomatoes)?.value ?: 0.0
    }

    // The rootFolderId argument is stored as rootFolderPath, and path replaces the movie's own
    // folder.
    override fun withNewRoot(path: String, rootFolderId: String): ArrMedia =
        copy(rootFolderPath = rootFolderId, path = path)

    /** The looked-up movie as the add sheet sets it up, ready to be added to the library. */
    fun copyForCreation(
        monitor: Boolean,
        status: MediaStatus?,
        qualityProfileId: Int,
        rootFolderPath: String,
        tags: List<Int>,
    ): ArrMovie = copy(
        id = null,
        monitored = monitor,
        minimumAvailability = status ?: minimumAvailability,
        qualityProfileId = qualityProfileId,
        rootFolderPath = rootFolderPath,
        tags = tags.toList(),
    )
}
