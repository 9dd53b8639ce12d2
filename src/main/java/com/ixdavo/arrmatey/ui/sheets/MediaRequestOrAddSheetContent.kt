/*
 * Renders the scrollable body of a bottom sheet that either builds a request through Seerr or
 * configures adding a title to an arr instance. The caller hoists all state and passes it in with
 * one callback per editable field. The caller's SheetMode picks the branch. In add mode, the
 * runtime type of the loaded media chooses between the series, movie and comic forms. While
 * isSubmitting is true, every form is rendered disabled.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Season
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.api.model.Service
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import com.ixdavo.arrmatey.shared.request_no_permission

/**
 * Stateless apart from the scroll position: each selection arrives as a value with a matching
 * callback, so a control only changes once the caller stores the new value and recomposes. The one
 * exception is the instance picker, which calls model.setAddSheetTargetInstance directly. The
 * seasons and tags SnapshotStateLists are handed over as the lists themselves rather than through
 * a callback. Any mode other than SheetMode.Request is treated as add mode.
 */
@Composable
internal fun MediaRequestOrAddSheetContent(
    mode: SheetMode,
    details: RequestMediaDetails?,
    canSelectSeasons: Boolean,
    canSelectServer: Boolean,
    isSubmitting: Boolean,
    hasRequestPermission: Boolean,
    serviceDetails: ServiceDetails?,
    servers: List<Service>,
    requestQualityProfileId: Long?,
    requestRootFolderPath: String?,
    requestLanguageProfileId: Long?,
    requestSelectedTagIds: Set<Long>,
    request4kButtonState: MediaButtonState,
    request4kEnabled: Boolean,
    // Add mode
    media: ArrMedia?,
    model: UnifiedMediaDetailsViewModel,
    availableInstances: List<Instance>,
    targetInstance: Instance?,
    addQualityProfiles: List<QualityProfile>,
    addRootFolders: List<RootFolder>,
    qualityProfileId: QualityProfile?,
    rootFolder: RootFolder?,
    availableQualityProfiles: List<QualityProfile>,
    monitorType: SeriesMonitorType?,
    seriesType: SeriesType?,
    useSeasonFolder: Boolean,
    isMonitored: Boolean,
    movieQualityProfile: QualityProfile?,
    movieRootFolder: RootFolder?,
    tags: SnapshotStateList<Int>,
    isMovieMonitored: Boolean,
    minimumAvailability: MediaStatus?,
    searchOnAdd: Boolean,
    comicRootFolder: RootFolder?,
    folderPath: String?,
    comicMonitoredState: Boolean,
    comicSearchOnAdd: Boolean,
    monitoringScheme: MonitoringScheme?,
    specialVersion: SpecialVersion?,
    comicAutoGrab: Boolean,
    onRequestQualityProfileChanged: (Long?) -> Unit,
    onRequestRootFolderChanged: (String?) -> Unit,
    onRequestLanguageProfileChanged: (Long?) -> Unit,
    onRequestTagsChanged: (Set<Long>) -> Unit,
    onRequest4kEnabledChanged: (Boolean) -> Unit,
    onQualityProfileSelected: (QualityProfile?) -> Unit,
    onRootFolderSelected: (RootFolder?) -> Unit,
    onMonitorTypeSelected: (SeriesMonitorType?) -> Unit,
    onSeriesTypeSelected: (SeriesType?) -> Unit,
    onSeasonFolderChanged: (Boolean) -> Unit,
    onSeriesMonitoredChanged: (Boolean) -> Unit,
    onMovieQualityProfileSelected: (QualityProfile?) -> Unit,
    onMovieRootFolderSelected: (RootFolder?) -> Unit,
    onIsMonitoredChanged: (Boolean) -> Unit,
    onMinimumAvailabilityChanged: (MediaStatus) -> Unit,
    onSearchOnAddChanged: (Boolean) -> Unit,
    onComicRootFolderSelected: (RootFolder?) -> Unit,
    onFolderPathChanged: (String) -> Unit,
    onComicMonitoredChanged: (Boolean) -> Unit,
    onComicSearchOnAddChanged: (Boolean) -> Unit,
    onMonitoringSchemeSelected: (MonitoringScheme?) -> Unit,
    onSpecialVersionSelected: (SpecialVersion?) -> Unit,
    onComicAutoGrabChanged: (Boolean) -> Unit,
    seasons: SnapshotStateList<Season>,
) {
    // The 16dp spacing applies between every child, so the Spacer below adds to it rather than
    // replacing it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Request mode ignores media and all the add-mode values; only the Seerr request fields
        // and their callbacks are used here.
        if (mode == SheetMode.Request) {
            // With no details yet, request mode draws nothing at all, not even the loading
            // indicator used for add mode.
            if (details != null) {
                // Profile and root-folder pickers appear only when canSelectServer is true. User
                // selection is hidden, and season selection is fixed to an empty set with a no-op
                // callback. The 4K switch shows only when request4kButtonState allows it, and its
                // value comes from request4kEnabled.
                SeerrRequestConfigurationContent(
                    details = details,
                    serviceDetails = serviceDetails,
                    showProfiles = canSelectServer,
                    showUsers = false,
                    users = emptyList(),
                    selectedProfileId = requestQualityProfileId,
                    onProfileSelected = onRequestQualityProfileChanged,
                    selectedRootFolderPath = requestRootFolderPath,
                    onRootFolderSelected = onRequestRootFolderChanged,
                    selectedUserId = null,
                    onUserSelected = {},
                    selectedSeasons = emptySet(),
                    onSeasonsChanged = {},
                    show4k = request4kButtonState.showRequest4kButton,
                    is4k = request4kEnabled,
                    on4kChanged = onRequest4kEnabledChanged,
                    enabled = !isSubmitting,
                )
                // The form is still shown without permission; only this error-coloured note is
                // added beneath it.
                if (!hasRequestPermission) {
                    // Combined with the column's spacing, the gap between the form and the notice
                    // is 16 + 8 + 16 = 40dp.
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = MR.strings.request_no_permission.mokoString(),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        } else if (media == null) {
            // Media is still loading
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Shown centred in a fixed 200dp box so the sheet keeps a stable height until
                // media arrives.
                CircularProgressIndicator()
            }
        } else if (media is ArrSeries) {
            // Series selections come from qualityProfileId, rootFolder and isMonitored, not the
            // movie- or comic-specific values. All three add forms share the addQualityProfiles
            // and addRootFolders lists. The seasons list is passed so the form can show the
            // series' seasons.
            SeriesAddConfigurationContent(
                availableInstances = availableInstances,
                selectedInstance = targetInstance,
                onInstanceChanged = { model.setAddSheetTargetInstance(it) },
                qualityProfiles = addQualityProfiles,
                selectedQualityProfile = qualityProfileId,
                onQualityProfileSelected = { onQualityProfileSelected(it) },
                rootFolders = addRootFolders,
                selectedRootFolder = rootFolder,
                onRootFolderSelected = { onRootFolderSelected(it) },
                availableQualityProfiles = availableQualityProfiles,
                seasons = seasons,
                monitorType = monitorType,
                onMonitorTypeSelected = { onMonitorTypeSelected(it) },
                seriesType = seriesType,
                onSeriesTypeSelected = { onSeriesTypeSelected(it) },
                useSeasonFolder = useSeasonFolder,
                onUseSeasonFolderChanged = { onSeasonFolderChanged(it) },
                isMonitored = isMonitored,
                onSeriesMonitoredChanged = { onSeriesMonitoredChanged(it) },
                enabled = !isSubmitting,
            )
        } else if (media is ArrMovie) {
            // The movie form reads its own movieQualityProfile, movieRootFolder and
            // isMovieMonitored, so switching media type never reuses the series selections. It
            // also receives the tags list, minimum availability and the search-on-add flag.
            MovieAddConfigurationContent(
                availableInstances = availableInstances,
                targetInstance = targetInstance,
                onTargetInstanceChanged = { model.setAddSheetTargetInstance(it) },
                qualityProfiles = addQualityProfiles,
                selectedQualityProfile = movieQualityProfile,
                onQualityProfileSelected = { onMovieQualityProfileSelected(it) },
                rootFolders = addRootFolders,
                selectedRootFolder = movieRootFolder,
                onRootFolderSelected = { onMovieRootFolderSelected(it) },
                availableQualityProfiles = availableQualityProfiles,
                tags = tags,
                isMonitored = isMovieMonitored,
                onMonitoredChanged = { onIsMonitoredChanged(it) },
                minimumAvailability = minimumAvailability,
                onMinimumAvailabilityChanged = { onMinimumAvailabilityChanged(it) },
                searchOnAdd = searchOnAdd,
                onSearchOnAddChanged = { onSearchOnAddChanged(it) },
                enabled = !isSubmitting,
            )
        } else if (media is ComicVolume) {
            // The comic form gets no quality profiles, only root folders plus a free-text
            // folderPath, its monitoring scheme, special version and auto-grab options. A media
            // value that is none of these three types renders nothing in add mode.
            ComicAddConfigurationContent(
                availableInstances = availableInstances,
                selectedInstance = targetInstance,
                onInstanceChanged = { model.setAddSheetTargetInstance(it) },
                rootFolders = addRootFolders,
                selectedRootFolder = comicRootFolder,
                onRootFolderSelected = { onComicRootFolderSelected(it) },
                folderPath = folderPath,
                onFolderPathChanged = { onFolderPathChanged(it) },
                isMonitored = comicMonitoredState,
                onMonitoredChanged = { onComicMonitoredChanged(it) },
                searchOnAdd = comicSearchOnAdd,
                onSearchOnAddChanged = { onComicSearchOnAddChanged(it) },
                monitoringScheme = monitoringScheme,
                onMonitoringSchemeSelected = { onMonitoringSchemeSelected(it) },
                specialVersion = specialVersion,
                onSpecialVersionSelected = { onSpecialVersionSelected(it) },
                autoGrabNewIssues = comicAutoGrab,
                onAutoGrabChanged = { onComicAutoGrabChanged(it) },
                enabled = !isSubmitting,
            )
        }
    }
}
