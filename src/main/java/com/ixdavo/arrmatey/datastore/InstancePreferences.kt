/*
 * Groups one library's settings in a single immutable, serializable value, covering display
 * choices (sort, filter, view type, grid and poster styling), add-sheet defaults for each kind of
 * app, delete options and the poster toggles of a media server library. Every field has a default,
 * so with kotlinx.serialization a field missing from the encoded form is filled with its default
 * rather than failing the decode, and `InstancePreferences()` alone gives a complete value.
 * Changes are made through `copy`, which leaves the original untouched. The defaults that use
 * `entries.first()` follow each enum's declaration order, so reordering those enums changes the
 * default. Profile ids and folder paths default to null. The Chaptarr ebook and audiobook settings
 * are kept as separate field sets, so the two media types never share a profile or folder.
 */
package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import kotlinx.serialization.Serializable

/** The preferences of one instance's library and add sheets; defaults as InstancePreferenceStore reads them. */
@Serializable
data class InstancePreferences(
    val sortBy: SortBy = SortBy.Title,
    val sortOrder: SortOrder = SortOrder.Asc,
    val filterBy: FilterBy = FilterBy.All,
    val viewType: ViewType = ViewType.Grid,
    val gridDensity: GridDensity = GridDensity.Normal,
    val gridSpacing: GridSpacing = GridSpacing.Medium,
    val posterElevation: PosterElevation = PosterElevation.Medium,
    val posterRadius: PosterRadius = PosterRadius.Medium,
    val bannerBlur: Blur = Blur.Normal,
    val applyGlobally: Boolean = false,
    val customFilterId: Int? = null,
    val showFullDetails: Boolean = false,
    val showOverlay: Boolean = true,
    val showBannerBackground: Boolean = true,
    val includeOverview: Boolean = false,
    val addQualityProfileId: Int? = null,
    val addRootFolderPath: String? = null,
    val addSearchOnAdd: Boolean = false,
    val addSeriesMonitor: SeriesMonitorType = SeriesMonitorType.All,
    val addSeriesType: SeriesType = SeriesType.Standard,
    val addSeriesSeasonFolder: Boolean = true,
    val addMovieMonitored: Boolean = true,
    val addMovieMinimumAvailability: MediaStatus = MediaStatus.Announced,
    val addArtistMonitor: ArtistMonitorType = ArtistMonitorType.All,
    val addArtistMonitorNew: ArtistMonitorType = ArtistMonitorType.None,
    val addAuthorMonitor: AuthorMonitorType = AuthorMonitorType.All,
    val addAuthorMonitorNew: AuthorMonitorType = AuthorMonitorType.All,
    val addAudiobookMonitored: Boolean = true,
    val addChaptarrMediaType: BookMediaType = BookMediaType.entries.first(),
    val addChaptarrEbookQualityProfileId: Int? = null,
    val addChaptarrEbookMetadataProfileId: Int? = null,
    val addChaptarrEbookRootFolderPath: String? = null,
    val addChaptarrEbookMonitorExisting: Boolean = true,
    val addChaptarrEbookMonitorFuture: Boolean = true,
    val addChaptarrAudiobookQualityProfileId: Int? = null,
    val addChaptarrAudiobookMetadataProfileId: Int? = null,
    val addChaptarrAudiobookRootFolderPath: String? = null,
    val addChaptarrAudiobookMonitorExisting: Boolean = true,
    val addChaptarrAudiobookMonitorFuture: Boolean = true,
    val addKapowarrMonitorVolume: Boolean = true,
    val addKapowarrMonitorNewIssues: Boolean = true,
    val addKapowarrMonitoringScheme: MonitoringScheme = MonitoringScheme.entries.first(),
    val addKapowarrSpecialVersion: SpecialVersion = SpecialVersion.entries.first(),
    val deleteDeleteFiles: Boolean = false,
    val deleteAddExclusion: Boolean = false,
    // What a media server library's posters show
    val showTitle: Boolean = true,
    val showLabel: Boolean = true,
    val showReleaseYear: Boolean = true,
    val showWatchProgress: Boolean = true,
    val showArtistName: Boolean = true,
) {

    // The companion object is empty, but it gives `InstancePreferences.Companion` as a receiver,
    // so extension functions or properties can be declared on it and called through the class
    // name, such as `InstancePreferences.someName`, without adding members here.
    companion object
}
