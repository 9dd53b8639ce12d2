/*
 * Builds the body of the request-or-add sheet from state that the caller owns. The chosen mode
 * lives in the caller's MutableState, so the caller sees every switch, and a manual pick also sets
 * autoSelectDone. In add mode, stateOf copies each setting into local state,
 * MediaRequestOrAddSheetContent edits it, and the handler returned by MediaRequestOrAddSheetSubmit
 * holds the same state objects. In request mode, remembered state keeps the server, profile, root
 * folder, user, seasons and 4K flag; SeerrRequestConfigurationContent edits them, and they go to
 * model.requestMedia when Request is pressed. Each branch's remembered state is dropped while the
 * other mode is shown, so switching back starts again from the parameters.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.runtime.toMutableStateList
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.shared.add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.AddSheetUiState
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.request
import com.ixdavo.arrmatey.shared.request_no_permission
import com.ixdavo.arrmatey.shared.server
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.screens.dashboard.title
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import com.ixdavo.arrmatey.viewmodel.requestMedia

/**
 * The body of [MediaRequestOrAddSheet]: in request mode the Seerr request of [seerrMedia], on the
 * server picked from [serviceDetails] (the default one, [pendingServer], first), with that server's
 * profile and root folder, the seasons of a series and, for a user who may, the user it is made
 * for; the Request button sends it. In add mode [MediaRequestOrAddSheetContent]'s form of the
 * title's kind, whose Add button hands the choices to [MediaRequestOrAddSheetSubmit]. When both
 * are offered, a switch picks the mode.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun MediaRequestSheetContent(
    uiState: UnifiedMediaDetailsUiState.Success?,
    seerrMedia: RequestMediaDetails?,
    arrMedia: ArrMedia?,
    canRequestThis: Boolean,
    canAddToArr: Boolean,
    canRequest: Boolean,
    resolvedRequestType: RequestType,
    isLoading: Boolean,
    sheetMode: MutableState<SheetMode>,
    autoSelectDone: MutableState<Boolean>,
    resolvedInstanceType: InstanceType,
    canConfigureAdvanced: Boolean,
    canRequestForOtherUsers: Boolean,
    model: UnifiedMediaDetailsViewModel,
    effectiveProfiles: List<QualityProfile>,
    seriesQualityProfile: QualityProfile?,
    effectiveRootFolders: List<RootFolder>,
    seriesRootFolder: RootFolder?,
    effectiveTags: List<Tag>,
    seriesTags: SnapshotStateList<Int>,
    seriesMonitor: SeriesMonitorType,
    seriesType: SeriesType,
    seriesSeasonFolder: Boolean,
    seriesSearchOnAdd: Boolean,
    movieQualityProfile: QualityProfile?,
    movieRootFolder: RootFolder?,
    movieTags: SnapshotStateList<Int>,
    movieMonitored: Boolean,
    movieMinAvail: MediaStatus,
    movieSearchOnAdd: Boolean,
    comicRootFolder: RootFolder?,
    comicFolder: String,
    comicMonitorVolume: Boolean,
    comicMonitorIssues: Boolean,
    comicMonitoringScheme: MonitoringScheme,
    comicSpecialVersion: SpecialVersion,
    comicSearchOnAdd: Boolean,
    serviceDetails: List<ServiceDetails>,
    users: List<SeerrUser>,
    pendingUser: SeerrUser?,
    pendingServer: ServiceDetails?,
    pendingRequest: Any?,
    selectedSeasons: Set<Int>,
    buttonState: MediaButtonState,
    dismissPending: Boolean,
    addSheetUiState: AddSheetUiState,
    currentUser: SeerrUser?,
    willAutoApprove: Boolean,
    onDismiss: () -> Unit,
    preferences: InstancePreferences,
    canSubmit: Boolean,
) {
    // The sheet's own mode state, so its submit check follows the mode picked here.
    val mode = sheetMode
    // The add form scrolls on its own.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (mode.value == SheetMode.Request) Modifier.verticalScroll(rememberScrollState()) else Modifier)
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The heading is shown in both modes, above the switch and whichever form follows.
        Text(seerrMedia.title(), style = MaterialTheme.typography.titleLarge)
        // The switch appears only when the user may both request and add; otherwise the mode stays
        // whatever the caller set.
        if (canRequest && canAddToArr) {
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                // There is one segment per SheetMode entry, in declaration order, and the index
                // and entry count give each segment its shape. Each label is a fixed composable
                // chosen by whether the entry is Request. While isLoading is true the segments are
                // disabled, so the mode can't be switched.
                SheetMode.entries.forEachIndexed { index, entry ->
                    SegmentedButton(
                        selected = mode.value == entry,
                        // A mode the user picks is kept when the instances arrive later.
                        onClick = { mode.value = entry; autoSelectDone.value = true },
                        shape = SegmentedButtonDefaults.itemShape(index, SheetMode.entries.size),
                        enabled = !isLoading,
                        label = (if (entry == SheetMode.Request) `ComposableSingletons$MediaRequestOrAddSheetKt`.`lambda$284272139`
                            else `ComposableSingletons$MediaRequestOrAddSheetKt`.`lambda$1103836930`) as @Composable () -> Unit,
                    )
                }
            }
        }
        // In add mode, every setting the form edits gets its own state, seeded from the matching
        // parameter. stateOf resets that state whenever the caller passes a different value, so an
        // edit made here lasts only until that value changes or this branch leaves composition.
        if (mode.value == SheetMode.AddDirectly) {
            val seriesProfile = stateOf(seriesQualityProfile)
            val seriesFolder = stateOf(seriesRootFolder)
            val monitorType = stateOf(seriesMonitor)
            val seriesTypeState = stateOf(seriesType)
            val seasonFolder = stateOf(seriesSeasonFolder)
            val seriesSearch = stateOf(seriesSearchOnAdd)
            val movieProfile = stateOf(movieQualityProfile)
            val movieFolder = stateOf(movieRootFolder)
            val movieMonitoredState = stateOf(movieMonitored)
            // This state, like the folder path and monitoring scheme below, is declared nullable
            // so the form's callbacks can store what they hand back as is. The monitor type,
            // series type and special version callbacks instead ignore a null.
            val movieStatus = stateOf<MediaStatus?>(movieMinAvail)
            val movieSearch = stateOf(movieSearchOnAdd)
            val comicFolderState = stateOf(comicRootFolder)
            val volumeFolder = stateOf<String?>(comicFolder)
            val volumeMonitored = stateOf(comicMonitorVolume)
            val volumeWanted = stateOf(comicMonitorIssues)
            val scheme = stateOf<MonitoringScheme?>(comicMonitoringScheme)
            val version = stateOf(comicSpecialVersion)
            val comicSearch = stateOf(comicSearchOnAdd)
            // The seasons are copied from the library item only when it is an ArrSeries, and are
            // otherwise empty. They go into a snapshot list that the form can change in place, and
            // the list is rebuilt only when arrMedia changes.
            val seasons = remember(arrMedia) { (arrMedia as? ArrSeries)?.seasons.orEmpty().toMutableStateList() }
            // This collects the form's states into the Add handler. A null seerrMedia or arrMedia
            // returns from the Column at this point, so neither the form nor the Add button is
            // shown. The states themselves are passed, not their values, so the handler holds the
            // same objects that the form's callbacks write to.
            val submit = MediaRequestOrAddSheetSubmit(
                seerrMedia ?: return@Column, canRequestForOtherUsers, model, arrMedia ?: return@Column, seriesTags, movieTags, mode,
                stateOf(selectedSeasons), stateOf(pendingUser?.id), stateOf(currentUser), stateOf(pendingServer?.server?.id),
                stateOf(""), stateOf(false), seriesProfile, seriesFolder, stateOf(preferences), monitorType, seriesTypeState,
                seasonFolder, seriesSearch, stateOf(addSheetUiState), movieProfile, movieFolder, movieMonitoredState, movieStatus,
                movieSearch, comicFolderState, comicSearch, volumeMonitored, volumeWanted, volumeFolder, version, scheme,
            )
            // The button stays below the form however tall it is.
            Box(Modifier.weight(1f, fill = false)) { MediaRequestOrAddSheetContent(
                mode = mode.value, details = seerrMedia, canSelectSeasons = seerrMedia is TvDetails,
                canSelectServer = canConfigureAdvanced, isSubmitting = isLoading, hasRequestPermission = canRequestThis,
                serviceDetails = pendingServer, servers = serviceDetails.map { it.server },
                requestQualityProfileId = null, requestRootFolderPath = null, requestLanguageProfileId = null,
                requestSelectedTagIds = emptySet(), request4kButtonState = buttonState, request4kEnabled = false,
                media = arrMedia, model = model, availableInstances = addSheetUiState.availableInstances,
                targetInstance = addSheetUiState.targetInstance, addQualityProfiles = effectiveProfiles,
                addRootFolders = effectiveRootFolders, qualityProfileId = seriesProfile.value, rootFolder = seriesFolder.value,
                availableQualityProfiles = effectiveProfiles, monitorType = monitorType.value, seriesType = seriesTypeState.value,
                useSeasonFolder = seasonFolder.value, isMonitored = monitorType.value != SeriesMonitorType.None,
                movieQualityProfile = movieProfile.value, movieRootFolder = movieFolder.value, tags = movieTags,
                isMovieMonitored = movieMonitoredState.value, minimumAvailability = movieStatus.value,
                searchOnAdd = movieSearch.value, comicRootFolder = comicFolderState.value, folderPath = volumeFolder.value,
                comicMonitoredState = volumeMonitored.value, comicSearchOnAdd = comicSearch.value,
                monitoringScheme = scheme.value, specialVersion = version.value, comicAutoGrab = volumeWanted.value,
                onRequestQualityProfileChanged = {}, onRequestRootFolderChanged = {}, onRequestLanguageProfileChanged = {},
                onRequestTagsChanged = {}, onRequest4kEnabledChanged = {},
                onQualityProfileSelected = { seriesProfile.value = it }, onRootFolderSelected = { seriesFolder.value = it },
                onMonitorTypeSelected = { it?.let { type -> monitorType.value = type } },
                onSeriesTypeSelected = { it?.let { type -> seriesTypeState.value = type } },
                onSeasonFolderChanged = { seasonFolder.value = it }, onSeriesMonitoredChanged = {},
                onMovieQualityProfileSelected = { movieProfile.value = it }, onMovieRootFolderSelected = { movieFolder.value = it },
                onIsMonitoredChanged = { movieMonitoredState.value = it }, onMinimumAvailabilityChanged = { movieStatus.value = it },
                onSearchOnAddChanged = { movieSearch.value = it }, onComicRootFolderSelected = { comicFolderState.value = it },
                onFolderPathChanged = { volumeFolder.value = it }, onComicMonitoredChanged = { volumeMonitored.value = it },
                onComicSearchOnAddChanged = { comicSearch.value = it }, onMonitoringSchemeSelected = { scheme.value = it },
                onSpecialVersionSelected = { it?.let { v -> version.value = v } }, onComicAutoGrabChanged = { volumeWanted.value = it },
                seasons = seasons,
            ) }
            // The Add button's enabling rests on canSubmit alone.
            Button(onClick = submit, enabled = canSubmit, modifier = Modifier.fillMaxWidth()) { Text(mokoString(MR.strings.add)) }
            // Returning here keeps the request form from being composed below the add form.
            return@Column
        }
        // Request mode needs Seerr details; without them, only the heading and the switch remain.
        if (seerrMedia == null) return@Column
        // The choices start from the default server, its active profile and folder, the current
        // user and every season; picking another server starts from its own profile and folder.
        var server by remember(pendingServer) { mutableStateOf(pendingServer) }
        // This is keyed on server, so a new server resets the profile to its active profile id,
        // else the first profile's id, else null. For example, a server with no active profile and
        // profiles 7 and 9 starts at 7.
        var profileId by remember(server) { mutableStateOf(server?.server?.activeProfileId ?: server?.profiles?.firstOrNull()?.id) }
        // The root folder follows the same order: the active directory path, else the first
        // folder's path, else null.
        var rootFolder by remember(server) { mutableStateOf(server?.server?.activeDirectory ?: server?.rootFolders?.firstOrNull()?.path) }
        // This is keyed on pendingUser, so a new default user from the caller replaces a user
        // picked here; a null pendingUser leaves the user id null.
        var userId by remember(pendingUser) { mutableStateOf(pendingUser?.id) }
        // This is keyed on selectedSeasons, so a new set from the caller replaces the seasons
        // toggled here.
        var seasons by remember(selectedSeasons) { mutableStateOf(selectedSeasons) }
        // The 4K flag has no key: it starts off and survives recomposition, but resets when the
        // request branch leaves composition.
        var is4k by remember { mutableStateOf(false) }
        // The server picker is offered only with advanced rights and more than one server;
        // otherwise the default server stays. Items are server ids, labelled by the server's name
        // or, when it has none, by the id. A pick takes the first server with that id, which
        // exists because the items come from the same list.
        if (canConfigureAdvanced && serviceDetails.size > 1) {
            DropdownPicker(
                items = serviceDetails.map { it.server.id },
                selected = server?.server?.id,
                onItemSelected = { id -> server = serviceDetails.first { it.server.id == id } },
                itemLabel = { id -> serviceDetails.firstOrNull { it.server.id == id }?.server?.name ?: id.toString() },
                emptyContent = { Text(mokoString(MR.strings.server)) },
                isError = false,
                showClear = !isLoading,
            )
        }
        // The options form writes back through these callbacks into the states above, which the
        // Request button's handler reads. Profiles and folders are shown only with advanced
        // rights, and users only when requesting for others is allowed.
        SeerrRequestConfigurationContent(
            details = seerrMedia,
            serviceDetails = server,
            showProfiles = canConfigureAdvanced,
            showUsers = canRequestForOtherUsers,
            users = users,
            selectedProfileId = profileId,
            onProfileSelected = { profileId = it },
            selectedRootFolderPath = rootFolder,
            onRootFolderSelected = { rootFolder = it },
            selectedUserId = userId,
            onUserSelected = { userId = it },
            selectedSeasons = seasons,
            onSeasonsChanged = { seasons = it },
            show4k = buttonState.showRequest4kButton,
            is4k = is4k,
            on4kChanged = { is4k = it },
            enabled = !isLoading,
        )
        // The no-permission note is only text. The Request button's enabling rests on canSubmit
        // and the season check, not on canRequestThis.
        if (!canRequestThis) {
            Text(
                text = mokoString(MR.strings.request_no_permission),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // A series needs at least one season.
        Button(
            onClick = { model.requestMedia(seasons, server?.server?.id, profileId, rootFolder, userId, is4k) },
            enabled = canSubmit && (seerrMedia !is TvDetails || seasons.isNotEmpty()),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(mokoString(MR.strings.request)) }
    }
}

/** A state of the add form that starts again from [value] whenever the sheet hands another. */
@Composable
private fun <T> stateOf(value: T): MutableState<T> = remember(value) { mutableStateOf(value) }
