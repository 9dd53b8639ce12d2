/*
 * Shows a bottom sheet where the user either sends a request for a title or adds it directly to an
 * arr instance as a movie, series or comic volume, all backed by UnifiedMediaDetailsViewModel. The
 * main composable collects the view model's flows and derives the sheet mode, request type and
 * instance type. It seeds per-kind form state from preferences and from the target instance's
 * profiles, folders and tags, then computes whether submission is allowed. Everything goes to
 * MediaRequestSheetContent inside a ModalBottomSheet, and status effects close the sheet on
 * success. The DiscoverResult overload only builds a keyed view model and delegates.
 */
package com.ixdavo.arrmatey.ui.sheets

import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import com.ixdavo.arrmatey.shared.error_adding_item
import com.ixdavo.arrmatey.shared.item_added_successfully
import com.ixdavo.arrmatey.shared.path
import com.ixdavo.arrmatey.shared.success
import com.ixdavo.arrmatey.shared.tags
import com.ixdavo.arrmatey.shared.type_volume
import com.ixdavo.arrmatey.shared.users

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaRequestOrAddSheet(
    onDismiss: () -> Unit,
    model: UnifiedMediaDetailsViewModel,
) {
    val context = LocalContext.current
    // Each delegate recomposes this function when its flow emits, and collection pauses while the
    // lifecycle is below STARTED.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val buttonState by model.buttonState.collectAsStateWithLifecycle()
    val requestStatus by model.requestStatus.collectAsStateWithLifecycle()
    val addItemStatus by model.addItemStatus.collectAsStateWithLifecycle()
    val addSheetUiState by model.addSheetUiState.collectAsStateWithLifecycle()
    val serviceDetails by model.serviceDetails.collectAsStateWithLifecycle()
    val currentUser by model.currentUser.collectAsStateWithLifecycle()
    val users by model.users.collectAsStateWithLifecycle()
    val qualityProfiles by model.qualityProfiles.collectAsStateWithLifecycle()
    val rootFolders by model.rootFolders.collectAsStateWithLifecycle()
    val tags by model.tags.collectAsStateWithLifecycle()
    val preferences by model.preferences.collectAsStateWithLifecycle()
    val requestPermissions by model.requestPermissions.collectAsStateWithLifecycle()

    // Both stay null until uiState is Success, so canRequest is false and canSubmit falls to its
    // else branch while details are loading or have failed.
    val seerrMedia = (uiState as? UnifiedMediaDetailsUiState.Success)?.seerrMedia
    val arrMedia = (uiState as? UnifiedMediaDetailsUiState.Success)?.arrMedia
    val availableInstances = addSheetUiState.availableInstances
    val canAddToArr = availableInstances.isNotEmpty()
    val canRequest = seerrMedia != null
    // The view model's resolved type wins. Otherwise a TvDetails or ArrSeries gives Tv and then
    // Sonarr, and anything else, including a ComicVolume, gives Movie and then Radarr.
    val resolvedRequestType = model.resolvedRequestType
        ?: if (seerrMedia is TvDetails || arrMedia is ArrSeries) RequestType.Tv else RequestType.Movie
    val resolvedInstanceType = model.resolvedInstanceType
        ?: if (resolvedRequestType == RequestType.Tv) InstanceType.Sonarr else InstanceType.Radarr

    // Either operation in flight blocks submitting, tapping outside and swiping the sheet away.
    val isLoading = requestStatus is OperationStatus.InProgress ||
        addItemStatus is OperationStatus.InProgress

    // The initial mode is computed once, because remember has no key, so later changes to
    // canAddToArr reach sheetMode only through the effect below.
    val sheetMode = remember { mutableStateOf(if (canAddToArr) SheetMode.AddDirectly else SheetMode.Request) }
    val autoSelectDone = remember { mutableStateOf(false) }
    // Switch to adding directly once instances become available, but only once.
    LaunchedEffect(canAddToArr) {
        // The flag is also set when instances were already present at first composition. A later
        // false-then-true flip of canAddToArr therefore never overrides a mode the user picked.
        if (canAddToArr && !autoSelectDone.value) {
            sheetMode.value = SheetMode.AddDirectly
            autoSelectDone.value = true
        }
    }

    var dismissPending by remember { mutableStateOf(false) }

    // Strings are resolved during composition because the LaunchedEffect coroutines below cannot
    // call composable functions.
    val itemAddedMessage = mokoString(MR.strings.item_added_successfully)
    val requestErrorMessage = mokoString(MR.strings.error_adding_item)
    val successTitle = mokoString(MR.strings.success)

    // Runs again each time requestStatus changes. Only Success is handled: it shows a toast and
    // closes the sheet, and other states leave the sheet as it is.
    LaunchedEffect(requestStatus) {
        if (requestStatus is OperationStatus.Success) {
            Toast.makeText(context, successTitle, Toast.LENGTH_SHORT).show()
            onDismiss()
        }
    }
    // An add Error shows a toast but does not call onDismiss, so the sheet stays open with its
    // form values intact.
    LaunchedEffect(addItemStatus) {
        when (addItemStatus) {
            is OperationStatus.Success -> {
                Toast.makeText(context, itemAddedMessage, Toast.LENGTH_SHORT).show()
                onDismiss()
            }
            is OperationStatus.Error -> {
                Toast.makeText(context, requestErrorMessage, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }

    // Request-side selections: the user and server to request with, and the chosen season numbers.
    var pendingUser by remember { mutableStateOf<SeerrUser?>(null) }
    var pendingServer by remember { mutableStateOf<ServiceDetails?>(null) }
    var pendingRequest by remember { mutableStateOf<Any?>(null) }
    // Starts with every season of a TvDetails selected and an empty set otherwise. This remember
    // has no key, so the effect below refreshes it when seerrMedia changes.
    var selectedSeasons by remember { mutableStateOf(
        if (seerrMedia is TvDetails) seerrMedia.seasons.map { it.seasonNumber }.toSet()
        else emptySet()
    ) }
    // Picks the first server flagged isDefault, then falls back to the first server, then to null
    // for an empty list. Each rerun overwrites both pending values.
    LaunchedEffect(serviceDetails, currentUser) {
        pendingServer = serviceDetails.firstOrNull { it.server.isDefault } ?: serviceDetails.firstOrNull()
        pendingUser = currentUser
    }
    LaunchedEffect(seerrMedia) {
        if (seerrMedia is TvDetails) {
            selectedSeasons = seerrMedia.seasons.map { it.seasonNumber }.toSet()
        }
    }

    val permissions = requestPermissions
    val canConfigureAdvanced = permissions.canConfigureAdvanced
    val canRequestForOtherUsers = permissions.canRequestForOtherUsers
    val canRequestThis = permissions.canRequestThis
    val willAutoApprove = permissions.willAutoApprove

    // Arr field state keyed by instance ID.
    // remember(key) reinitializes state whenever the instance, data source, or preference changes.
    val targetInstance = addSheetUiState.targetInstance
    val instanceId = targetInstance?.id
    val addSheetProfiles = addSheetUiState.qualityProfiles
    // Falls back to the view model's general lists when the add sheet has none for the target
    // instance; the same applies to root folders and tags.
    val effectiveProfiles = addSheetProfiles.ifEmpty { qualityProfiles }
    val addSheetRootFolders = addSheetUiState.rootFolders
    val effectiveRootFolders = addSheetRootFolders.ifEmpty { rootFolders }
    val effectiveTags = addSheetUiState.tags.ifEmpty { tags }

    // The stored preferences supply defaults for every kind of item, and each remembered field
    // below is rebuilt, dropping the user's edits, when one of its keys changes.
    val initQualityProfileId = preferences.addQualityProfileId
    val initRootFolderPath = preferences.addRootFolderPath

    // Movie
    val initMonitored = preferences.addMovieMonitored
    val initMinAvail = preferences.addMovieMinimumAvailability
    // Example: a preferred id of 4 with profiles [1, 2] selects profile 1. An empty list yields
    // null, which keeps canSubmit false for movies.
    var movieQualityProfile by remember(effectiveProfiles, initQualityProfileId, instanceId) {
        mutableStateOf(effectiveProfiles.find { it.id == initQualityProfileId } ?: effectiveProfiles.firstOrNull())
    }
    var movieRootFolder by remember(effectiveRootFolders, initRootFolderPath, instanceId) {
        mutableStateOf(effectiveRootFolders.find { it.path == initRootFolderPath } ?: effectiveRootFolders.firstOrNull())
    }
    // Selected tag ids are held in a snapshot list that is cleared only when the target instance
    // id changes.
    val movieTags = remember(instanceId) { mutableStateListOf<Int>() }
    var movieMonitored by remember(initMonitored, instanceId) { mutableStateOf(initMonitored) }
    // Keying on the enum ordinal restarts the state exactly when the preferred value changes.
    var movieMinAvail by remember(initMinAvail.ordinal, instanceId) { mutableStateOf(initMinAvail) }
    var movieSearchOnAdd by remember(preferences.addSearchOnAdd, instanceId) { mutableStateOf(preferences.addSearchOnAdd) }

    // Series
    val initMonitor = preferences.addSeriesMonitor
    val initSeriesType = preferences.addSeriesType
    val initSeasonFolder = preferences.addSeriesSeasonFolder
    // Series fields use the same defaults and keys as movie fields but hold separate state, so
    // edits to one kind do not carry over to the other.
    var seriesQualityProfile by remember(effectiveProfiles, initQualityProfileId, instanceId) {
        mutableStateOf(effectiveProfiles.find { it.id == initQualityProfileId } ?: effectiveProfiles.firstOrNull())
    }
    var seriesRootFolder by remember(effectiveRootFolders, initRootFolderPath, instanceId) {
        mutableStateOf(effectiveRootFolders.find { it.path == initRootFolderPath } ?: effectiveRootFolders.firstOrNull())
    }
    val seriesTags = remember(instanceId) { mutableStateListOf<Int>() }
    var seriesMonitor by remember(initMonitor.ordinal, instanceId) { mutableStateOf(initMonitor) }
    var seriesType by remember(initSeriesType.ordinal, instanceId) { mutableStateOf(initSeriesType) }
    var seriesSeasonFolder by remember(initSeasonFolder, instanceId) { mutableStateOf(initSeasonFolder) }
    var seriesSearchOnAdd by remember(preferences.addSearchOnAdd, instanceId) { mutableStateOf(preferences.addSearchOnAdd) }

    // Comic
    var comicRootFolder by remember(effectiveRootFolders, initRootFolderPath, instanceId) {
        mutableStateOf(effectiveRootFolders.find { it.path == initRootFolderPath } ?: effectiveRootFolders.firstOrNull())
    }
    val typeVolume = mokoString(MR.strings.type_volume)
    // Default folder: "<title>/<Volume> <two-digit number> (<year>)" unless the volume already has one.
    var comicFolder by remember(arrMedia, instanceId, typeVolume) {
        val volume = arrMedia as? ComicVolume
        val volumeNumber = volume?.volumeNumber?.let { number ->
            if (number < 10) "0$number" else number.toString()
        } ?: "01"
        mutableStateOf(
            volume?.folder ?: run {
                val title = volume?.title ?: typeVolume
                val yearSuffix = volume?.year?.let { " ($it)" } ?: ""
                "$title/$typeVolume $volumeNumber$yearSuffix"
            }
        )
    }
    // Kapowarr monitoring options restart from preferences when the stored value or the instance
    // changes.
    var comicMonitorVolume by remember(preferences.addKapowarrMonitorVolume, instanceId) { mutableStateOf(preferences.addKapowarrMonitorVolume) }
    var comicMonitorIssues by remember(preferences.addKapowarrMonitorNewIssues, instanceId) { mutableStateOf(preferences.addKapowarrMonitorNewIssues) }
    var comicMonitoringScheme by remember(preferences.addKapowarrMonitoringScheme.ordinal, instanceId) { mutableStateOf(preferences.addKapowarrMonitoringScheme) }
    var comicSpecialVersion by remember(preferences.addKapowarrSpecialVersion.ordinal, instanceId) { mutableStateOf(preferences.addKapowarrSpecialVersion) }
    var comicSearchOnAdd by remember(preferences.addSearchOnAdd, instanceId) { mutableStateOf(preferences.addSearchOnAdd) }

    // Request mode is checked first. For a TvDetails it also needs at least one season, so
    // clearing all seasons disables submit. In add mode the arrMedia type picks the required
    // fields, and any other type can never submit.
    val canSubmit = when {
        sheetMode.value == SheetMode.Request -> !isLoading && seerrMedia != null && canRequestThis &&
            (seerrMedia !is TvDetails || selectedSeasons.isNotEmpty())
        arrMedia is ArrSeries -> !isLoading && seriesQualityProfile != null && seriesRootFolder != null
        arrMedia is ArrMovie -> !isLoading && movieQualityProfile != null && movieRootFolder != null
        arrMedia is ComicVolume -> !isLoading && comicRootFolder != null && comicFolder.isNotBlank()
        else -> false
    }

    // confirmValueChange vetoes the move to Hidden while an operation is running, so a swipe
    // cannot close the sheet mid-operation. skipPartiallyExpanded opens it fully at once.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { value -> value != SheetValue.Hidden || !isLoading },
    )
    ModalBottomSheet(
        onDismissRequest = { if (!isLoading) onDismiss() },
        sheetState = sheetState,
    ) {
        // sheetMode, autoSelectDone and the tag lists are passed as the state holders themselves,
        // so the content's changes to them appear here directly. The other form fields arrive as
        // plain current values.
        MediaRequestSheetContent(
            uiState = uiState as? UnifiedMediaDetailsUiState.Success,
            seerrMedia = seerrMedia,
            arrMedia = arrMedia,
            canRequestThis = canRequestThis,
            canAddToArr = canAddToArr,
            canRequest = canRequest,
            resolvedRequestType = resolvedRequestType,
            isLoading = isLoading,
            sheetMode = sheetMode,
            autoSelectDone = autoSelectDone,
            resolvedInstanceType = resolvedInstanceType,
            canConfigureAdvanced = canConfigureAdvanced,
            canRequestForOtherUsers = canRequestForOtherUsers,
            model = model,
            effectiveProfiles = effectiveProfiles,
            seriesQualityProfile = seriesQualityProfile,
            effectiveRootFolders = effectiveRootFolders,
            seriesRootFolder = seriesRootFolder,
            effectiveTags = effectiveTags,
            seriesTags = seriesTags,
            seriesMonitor = seriesMonitor,
            seriesType = seriesType,
            seriesSeasonFolder = seriesSeasonFolder,
            seriesSearchOnAdd = seriesSearchOnAdd,
            movieQualityProfile = movieQualityProfile,
            movieRootFolder = movieRootFolder,
            movieTags = movieTags,
            movieMonitored = movieMonitored,
            movieMinAvail = movieMinAvail,
            movieSearchOnAdd = movieSearchOnAdd,
            comicRootFolder = comicRootFolder,
            comicFolder = comicFolder,
            comicMonitorVolume = comicMonitorVolume,
            comicMonitorIssues = comicMonitorIssues,
            comicMonitoringScheme = comicMonitoringScheme,
            comicSpecialVersion = comicSpecialVersion,
            comicSearchOnAdd = comicSearchOnAdd,
            serviceDetails = serviceDetails,
            users = users,
            pendingUser = pendingUser,
            pendingServer = pendingServer,
            pendingRequest = pendingRequest,
            selectedSeasons = selectedSeasons,
            buttonState = buttonState,
            dismissPending = dismissPending,
            addSheetUiState = addSheetUiState,
            currentUser = currentUser,
            willAutoApprove = willAutoApprove,
            onDismiss = onDismiss,
            preferences = preferences,
            canSubmit = canSubmit,
        )
    }
}

/**
 * The key combines the result id and media type name, so each discover item gets its own view
 * model within the current ViewModelStoreOwner, created with the result as its parameter.
 */
@Composable
fun MediaRequestOrAddSheet(
    result: DiscoverResult,
    onDismiss: () -> Unit,
    model: UnifiedMediaDetailsViewModel = koinViewModel(
        key = "request_add_${result.id}_${result.mediaType.name}",
        parameters = { parametersOf(result) },
    ),
) {
    // Only forwards to the main overload with the resolved view model.
    MediaRequestOrAddSheet(onDismiss, model)
}
