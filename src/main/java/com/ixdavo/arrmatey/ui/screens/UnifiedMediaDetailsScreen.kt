/*
 * Shows the details of one media item, which may come from an arr instance, a Seerr request or a
 * media server, by connecting a Koin-provided view model to a top bar and a content composable.
 * The view model's many StateFlows are collected here with lifecycle awareness and passed down as
 * plain values, while dialog and sheet visibility, along with the ids those dialogs act on, live
 * in local MutableState holders that both children receive and can write. LaunchedEffects watch
 * operation statuses and turn them into toasts, sheet closing, status resets or leaving the
 * screen. The last successful details are cached so the content stays visible while the view model
 * reloads.
 */
package com.ixdavo.arrmatey.ui.screens

import android.widget.Toast
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsTab
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_adding_item
import com.ixdavo.arrmatey.shared.error_deleting_item
import com.ixdavo.arrmatey.shared.error_editing_item
import com.ixdavo.arrmatey.shared.item_added_successfully
import com.ixdavo.arrmatey.shared.item_deleted_successfully
import com.ixdavo.arrmatey.shared.item_edited_successfully
import com.ixdavo.arrmatey.shared.search_error
import com.ixdavo.arrmatey.shared.search_queued
import com.ixdavo.arrmatey.ui.helpers.LocalIsInTwoPane
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The nullable identifiers select which source the view model loads from, and the function-typed
 * parameters are navigation callbacks handed down to the children. The view model key is a string
 * template of nine of the arguments, and Kotlin renders null as "null". For example, instanceId=3
 * with every other keyed argument null gives "3_null_null_null_null_null_null_null_null", so two
 * screens opened with the same keyed values share one view model instance. isSeerrRequest and
 * isPlex are not passed to the view model; they only reach the content.
 */
@Composable
fun UnifiedMediaDetailsScreen(
    instanceId: Long?,
    rootFolderId: Long?,
    profileId: Long?,
    instanceType: InstanceType?,
    seerrRequestType: RequestType?,
    seerrTmdbId: Long?,
    seerrRequestId: String?,
    mediaServerType: MediaServerType?,
    serverId: String?,
    initialSeason: Int?,
    isSeerrRequest: Boolean,
    isPlex: Boolean,
    onBack: () -> Unit,
    onNavigateToArrItem: (Long, Long, InstanceType) -> Unit,
    onPlayClicked: (MediaServerType, String, String?, Boolean) -> Unit,
    onShufflePlayClicked: (MediaServerType, String) -> Unit,
    onEpisodeClicked: (ArrSeries, Episode, Long?) -> Unit,
    onAlbumClicked: (Long, Long) -> Unit,
    onAudiobookClicked: (Long, Long, InstanceType) -> Unit,
    onSimilarClicked: (Long, RequestType, Long?) -> Unit,
    onPersonClicked: (Long, String, String?) -> Unit,
    onKeywordClicked: (Long) -> Unit,
    onRequestDetailsNavigation: ((tmdbId: Long, seerrType: RequestType) -> Unit)? = null,
    onCollectionClicked: ((Long) -> Unit)?,
    tmdbId: Long?,
    onBookClicked: (Author, Book, Long?) -> Unit = { _, _, _ -> },
    viewModel: UnifiedMediaDetailsViewModel = koinViewModel(
        key = "${instanceId}_${rootFolderId}_${profileId}_${instanceType}_${seerrRequestType}_${tmdbId}_${seerrRequestId}_${mediaServerType}_${serverId}",
    ) {
        // Several of these arguments share the type Long?, so Koin can only tell them apart by
        // position; keep this order matching the view model's definition. The key above leaves out
        // initialSeason, so a screen differing only in it reuses the existing view model and its
        // original arguments.
        parametersOf(
            instanceId,
            rootFolderId,
            profileId,
            instanceType,
            seerrRequestType,
            tmdbId,
            seerrRequestId,
            mediaServerType,
            serverId,
            initialSeason,
        )
    },
    strings: MokoStrings = koinInject(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards, so these values do not update while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    val isAddOrRequestInProgress by viewModel.isAddOrRequestInProgress.collectAsStateWithLifecycle()

    val recsState by viewModel.recommendationsState.collectAsStateWithLifecycle()
    val similarState by viewModel.similarState.collectAsStateWithLifecycle()

    val selectedInstanceId by viewModel.selectedInstanceId.collectAsStateWithLifecycle()

    // Keeps the last loaded details visible while a reload is in progress
    val lastSuccessState = remember { mutableStateOf<UnifiedMediaDetailsUiState.Success?>(null) }
    // A Success state is used directly; any other state falls back to the cached success. On the
    // first frame that receives Success, uiState is used before the effect below has cached it, so
    // the content never skips a frame. Before the first success, and with nothing cached,
    // displayedState is null.
    val displayedState = (uiState as? UnifiedMediaDetailsUiState.Success) ?: lastSuccessState.value

    // Copies each new Success into the cache. Loading or error states leave the previous value in
    // place. The cache is held with remember rather than rememberSaveable, so it lasts across
    // recompositions but is not written to saved instance state.
    LaunchedEffect(uiState) {
        (uiState as? UnifiedMediaDetailsUiState.Success)?.let { lastSuccessState.value = it }
    }

    // Reruns whenever the displayed details or seerrTmdbId change, and returns early until some
    // details exist. The view model decides whether a matching arr item exists and calls
    // onNavigateToArrItem. selectedInstanceId is read when the effect runs, but a change to it
    // alone does not restart the effect.
    LaunchedEffect(displayedState, seerrTmdbId) {
        val state = displayedState ?: return@LaunchedEffect
        viewModel.navigateToArrItemIfAvailable(state, seerrTmdbId, tmdbId, selectedInstanceId, onNavigateToArrItem)
    }

    // This single scroll state is passed to both the top bar and the content, so both observe the
    // same scroll position.
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Read from a composition local and forwarded to both children, so layout decisions follow the
    // enclosing pane setup rather than this screen's own state.
    val isTwoPaneMode = LocalIsInTwoPane.current

    // These flags are plain remember state. They reset when the activity is recreated and are
    // passed down as MutableState objects, so either child can open or close a dialog that the
    // other renders.
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showEditSheet = remember { mutableStateOf(false) }
    val showEpisodeActionSheet = remember { mutableStateOf(false) }
    val showAddSheet = remember { mutableStateOf(false) }
    val showOverflowMenu = remember { mutableStateOf(false) }
    val showAutomaticSearchDialog = remember { mutableStateOf(false) }
    val showInteractiveSearchSheet = remember { mutableStateOf(false) }
    // These nullable ids record which file, season, episode or album a pending dialog acts on;
    // null means no target. Each is paired with a visibility flag, for example seasonToDelete with
    // showDeleteSeasonDialog.
    val fileToDelete = remember { mutableStateOf<Long?>(null) }
    val seasonToDelete = remember { mutableStateOf<Int?>(null) }
    val episodeToDelete = remember { mutableStateOf<Long?>(null) }
    val albumToDelete = remember { mutableStateOf<Long?>(null) }
    val showDeleteSeasonDialog = remember { mutableStateOf(false) }
    val showDeleteFileDialog = remember { mutableStateOf(false) }
    val editTarget = remember { mutableStateOf<Long?>(null) }
    val queueItemToRemove = remember { mutableStateOf<Long?>(null) }
    val showRemoveQueueItemDialog = remember { mutableStateOf(false) }
    val showShareSheet = remember { mutableStateOf(false) }
    val showMonitorDialog = remember { mutableStateOf(false) }
    val selectedEpisode = remember { mutableStateOf<Long?>(null) }
    // The tab always starts at Overview and, like the flags above, is not saved across recreation.
    val selectedTab = remember { mutableStateOf(UnifiedMediaDetailsTab.Overview) }
    // This is the only local UI state here that uses rememberSaveable, so the expanded overview
    // survives recreation while the dialogs and tabs do not.
    val isOverviewExpanded = rememberSaveable { mutableStateOf(false) }
    // Stays null until a media server entry is chosen in the content.
    val selectedMediaServer = remember { mutableStateOf<MediaServerMediaDetails?>(null) }

    // Services
    val qualityProfilesState by viewModel.qualityProfiles.collectAsStateWithLifecycle()
    val metadataProfilesState by viewModel.metadataProfiles.collectAsStateWithLifecycle()
    val rootFoldersState by viewModel.rootFolders.collectAsStateWithLifecycle()
    val tagsState by viewModel.tags.collectAsStateWithLifecycle()

    // Actions
    val addItemStatus by viewModel.addItemStatus.collectAsStateWithLifecycle()
    val editStatus by viewModel.editStatus.collectAsStateWithLifecycle()
    val deleteStatus by viewModel.deleteStatus.collectAsStateWithLifecycle()
    val deleteSeasonStatus by viewModel.deleteSeasonStatus.collectAsStateWithLifecycle()
    val deleteAlbumStatus by viewModel.deleteAlbumStatus.collectAsStateWithLifecycle()
    val deleteMovieFileStatus by viewModel.deleteMovieFileStatus.collectAsStateWithLifecycle()
    val deleteAudiobookFileStatus by viewModel.deleteAudiobookFileStatus.collectAsStateWithLifecycle()
    viewModel.deleteEpisodeStatus.collectAsStateWithLifecycle()
    val removeQueueItemStatus by viewModel.removeQueueItemStatus.collectAsStateWithLifecycle()

    val requestStatus by viewModel.requestStatus.collectAsStateWithLifecycle()
    val pendingSeerrRequest by viewModel.pendingSeerrRequest.collectAsStateWithLifecycle()
    val isRequestSheetVisible by viewModel.isRequestSheetVisible.collectAsStateWithLifecycle()
    val isReportIssueSheetVisible by viewModel.isReportIssueSheetVisible.collectAsStateWithLifecycle()
    val isViewRequestSheetVisible by viewModel.isViewRequestSheetVisible.collectAsStateWithLifecycle()
    val reportIssueState by viewModel.reportIssueState.collectAsStateWithLifecycle()

    viewModel.currentUser.collectAsStateWithLifecycle()
    viewModel.users.collectAsStateWithLifecycle()

    val serviceDetailsList by viewModel.serviceDetails.collectAsStateWithLifecycle()
    val isArrConfigured by viewModel.isArrConfigured.collectAsStateWithLifecycle()
    val isSeerrConfigured by viewModel.isSeerrConfigured.collectAsStateWithLifecycle()
    val tracearrState by viewModel.tracearrState.collectAsStateWithLifecycle()
    val preferences by viewModel.preferences.collectAsStateWithLifecycle()
    val buttonState by viewModel.buttonState.collectAsStateWithLifecycle()
    val isMonitored by viewModel.isMonitored.collectAsStateWithLifecycle()
    val automaticSearchIds by viewModel.automaticSearchIds.collectAsStateWithLifecycle()
    val lastSearchResult by viewModel.lastSearchResult.collectAsStateWithLifecycle()
    val addSheetUiState by viewModel.addSheetUiState.collectAsStateWithLifecycle()

    val activeInstance by viewModel.activeInstance.collectAsStateWithLifecycle()
    val activeSeerrInstance by viewModel.activeSeerrInstance.collectAsStateWithLifecycle()

    val mediaServerDetails by viewModel.mediaServerDetails.collectAsStateWithLifecycle()
    // Only the first media server entry drives the episode data. With two servers listed, the
    // second one's watch status, deep links and item ids are ignored. An empty list gives null
    // here.
    val primaryMediaServerDetails: MediaServerMediaDetails? = mediaServerDetails.firstOrNull()
    // Each episode map falls back to an empty map, so the content always receives a non-null map
    // even when no media server is linked.
    val mediaServerEpisodeWatchStatus = primaryMediaServerDetails?.episodeWatchStatus ?: emptyMap()
    val mediaServerEpisodeDeepLinks = primaryMediaServerDetails?.episodeDeepLinks ?: emptyMap()
    val mediaServerEpisodeItemIds = primaryMediaServerDetails?.episodeItemIds ?: emptyMap()

    // The localized messages are resolved here during composition, so the effects below can pass
    // plain strings to Toast inside their coroutines.
    val searchQueued = mokoString(MR.strings.search_queued)
    val searchError = mokoString(MR.strings.search_error)
    val itemAddedSuccessfully = mokoString(MR.strings.item_added_successfully)
    val errorAddingItem = mokoString(MR.strings.error_adding_item)
    val itemEditedSuccessfully = mokoString(MR.strings.item_edited_successfully)
    val errorEditingItem = mokoString(MR.strings.error_editing_item)
    val itemDeletedSuccessfully = mokoString(MR.strings.item_deleted_successfully)
    val errorDeletingItem = mokoString(MR.strings.error_deleting_item)

    // lastSearchResult is null when there is nothing to report, true for a queued search and false
    // for a failed one. Clearing it after the toast matters because a StateFlow does not re-emit
    // an equal value. Without the reset, a second successful search would leave the value at true,
    // the key would not change, and no toast would appear. With it, the sequence
    // null→true→null→true restarts the effect each time.
    LaunchedEffect(lastSearchResult) {
        val result = lastSearchResult ?: return@LaunchedEffect
        Toast.makeText(context, if (result) searchQueued else searchError, Toast.LENGTH_SHORT).show()
        viewModel.clearLastSearchResult()
    }

    // On success the add sheet closes. On error the sheet stays open so the input is kept. Both
    // branches reset the status, so the next identical outcome changes the key again and is
    // reported.
    LaunchedEffect(addItemStatus) {
        when (addItemStatus) {
            is OperationStatus.Success -> {
                Toast.makeText(context, itemAddedSuccessfully, Toast.LENGTH_SHORT).show()
                showAddSheet.value = false
                viewModel.resetAddItemStatus()
            }
            is OperationStatus.Error -> {
                Toast.makeText(context, errorAddingItem, Toast.LENGTH_SHORT).show()
                viewModel.resetAddItemStatus()
            }
            else -> Unit
        }
    }

    // Success also clears editTarget, so a later edit starts without a leftover target. On error
    // the sheet and target are kept, as with adding.
    LaunchedEffect(editStatus) {
        when (editStatus) {
            is OperationStatus.Success -> {
                Toast.makeText(context, itemEditedSuccessfully, Toast.LENGTH_SHORT).show()
                showEditSheet.value = false
                editTarget.value = null
                viewModel.resetEditStatus()
            }
            is OperationStatus.Error -> {
                Toast.makeText(context, errorEditingItem, Toast.LENGTH_SHORT).show()
                viewModel.resetEditStatus()
            }
            else -> Unit
        }
    }

    // Deleting the whole item shows a toast and then calls onBack, because there is nothing left
    // to display. On error the screen stays and only a toast is shown. This effect makes no reset
    // call.
    LaunchedEffect(deleteStatus) {
        when (deleteStatus) {
            is OperationStatus.Success -> {
                Toast.makeText(context, itemDeletedSuccessfully, Toast.LENGTH_SHORT).show()
                onBack()
            }
            is OperationStatus.Error -> {
                Toast.makeText(context, errorDeletingItem, Toast.LENGTH_SHORT).show()
            }
            else -> Unit
        }
    }

    // Deleting a movie file keeps the user on this screen and only reports the outcome.
    LaunchedEffect(deleteMovieFileStatus) {
        when (deleteMovieFileStatus) {
            is OperationStatus.Success ->
                Toast.makeText(context, itemDeletedSuccessfully, Toast.LENGTH_SHORT).show()
            is OperationStatus.Error ->
                Toast.makeText(context, errorDeletingItem, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    // Same handling as movie files, applied to audiobook file deletion.
    LaunchedEffect(deleteAudiobookFileStatus) {
        when (deleteAudiobookFileStatus) {
            is OperationStatus.Success ->
                Toast.makeText(context, itemDeletedSuccessfully, Toast.LENGTH_SHORT).show()
            is OperationStatus.Error ->
                Toast.makeText(context, errorDeletingItem, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }

    // Only success closes the dialog and clears the target id. On error the dialog stays open with
    // its target, and this effect shows no toast.
    LaunchedEffect(removeQueueItemStatus) {
        if (removeQueueItemStatus is OperationStatus.Success) {
            showRemoveQueueItemDialog.value = false
            queueItemToRemove.value = null
        }
    }

    // The top bar receives uiState and lastSuccessState, while the content receives the
    // already-merged displayedState plus both of them. Both children receive the same MutableState
    // flags, so an overflow action in the top bar, such as setting showDeleteDialog, is shown by
    // the content. paddingValues from the Scaffold lets the content lay out below the top bar.
    Scaffold(
        topBar = {
            UnifiedMediaDetailsTopBar(
                scrollState = scrollState,
                onBack = onBack,
                isTwoPaneMode = isTwoPaneMode,
                viewModel = viewModel,
                context = context,
                strings = strings,
                selectedInstanceId = selectedInstanceId,
                mediaServerDetails = primaryMediaServerDetails,
                seerrRequestType = seerrRequestType,
                uiState = uiState,
                lastSuccessState = lastSuccessState,
                isArrConfigured = isArrConfigured,
                buttonState = buttonState,
                isAddOrRequestInProgress = isAddOrRequestInProgress,
                showAddSheet = showAddSheet,
                isMonitored = isMonitored,
                isSeerrConfigured = isSeerrConfigured,
                showDeleteSeasonDialog = showDeleteSeasonDialog,
                showDeleteFileDialog = showDeleteFileDialog,
                showEditSheet = showEditSheet,
                showDeleteDialog = showDeleteDialog,
                showShareSheet = showShareSheet,
                showMonitorDialog = showMonitorDialog,
                showOverflowMenu = showOverflowMenu,
                showAutomaticSearchDialog = showAutomaticSearchDialog,
                showInteractiveSearchSheet = showInteractiveSearchSheet,
            )
        },
    ) { paddingValues ->
        UnifiedMediaDetailsContent(
            paddingValues = paddingValues,
            displayedState = displayedState,
            viewModel = viewModel,
            isRefreshing = isRefreshing,
            scrollState = scrollState,
            instanceType = instanceType,
            isSeerrRequest = isSeerrRequest,
            isPlex = isPlex,
            tmdbId = tmdbId,
            onNavigateToArrItem = onNavigateToArrItem,
            onPlayClicked = onPlayClicked,
            onShufflePlayClicked = onShufflePlayClicked,
            onSimilarClicked = onSimilarClicked,
            onEpisodeClicked = onEpisodeClicked,
            onAlbumClicked = onAlbumClicked,
            onAudiobookClicked = onAudiobookClicked,
            onPersonClicked = onPersonClicked,
            isOverviewExpanded = isOverviewExpanded,
            episodeWatchStatus = mediaServerEpisodeWatchStatus,
            episodeDeepLinks = mediaServerEpisodeDeepLinks,
            episodeItemIds = mediaServerEpisodeItemIds,
            primaryMediaServerDetails = primaryMediaServerDetails,
            context = context,
            strings = strings,
            isTwoPaneMode = isTwoPaneMode,
            onKeywordClicked = onKeywordClicked,
            onRequestDetailsNavigation = onRequestDetailsNavigation,
            tracearrState = tracearrState,
            selectedInstanceId = selectedInstanceId,
            showAddSheet = showAddSheet,
            mediaServerDetails = mediaServerDetails,
            selectedMediaServer = selectedMediaServer,
            selectedTab = selectedTab,
            automaticSearchIds = automaticSearchIds,
            deleteSeasonStatus = deleteSeasonStatus,
            deleteAlbumStatus = deleteAlbumStatus,
            seasonToDelete = seasonToDelete,
            albumToDelete = albumToDelete,
            showDeleteSeasonDialog = showDeleteSeasonDialog,
            editTarget = editTarget,
            episodeToDelete = episodeToDelete,
            showEditSheet = showEditSheet,
            qualityProfiles = qualityProfilesState,
            tags = tagsState,
            activeInstance = activeInstance,
            activeSeerrInstance = activeSeerrInstance,
            recommendationsState = recsState,
            similarState = similarState,
            showEpisodeActionSheet = showEpisodeActionSheet,
            queueItemToRemove = queueItemToRemove,
            selectedEpisode = selectedEpisode,
            uiState = uiState,
            lastSuccessState = lastSuccessState,
            seerrRequestType = seerrRequestType,
            isRequestSheetVisible = isRequestSheetVisible,
            addSheetUiState = addSheetUiState,
            rootFolders = rootFoldersState,
            addItemStatus = addItemStatus,
            preferences = preferences,
            isReportIssueSheetVisible = isReportIssueSheetVisible,
            reportIssueState = reportIssueState,
            isViewRequestSheetVisible = isViewRequestSheetVisible,
            serviceDetails = serviceDetailsList,
            requestStatus = requestStatus,
            buttonState = buttonState,
            metadataProfiles = metadataProfilesState,
            editStatus = editStatus,
            fileToDelete = fileToDelete,
            showDeleteDialog = showDeleteDialog,
            deleteStatus = deleteStatus,
            showDeleteFileDialog = showDeleteFileDialog,
            showRemoveQueueItemDialog = showRemoveQueueItemDialog,
            removeQueueItemStatus = removeQueueItemStatus,
            showShareSheet = showShareSheet,
            showMonitorDialog = showMonitorDialog,
            showOverflowMenu = showOverflowMenu,
            showAutomaticSearchDialog = showAutomaticSearchDialog,
            showInteractiveSearchSheet = showInteractiveSearchSheet,
            pendingSeerrRequest = pendingSeerrRequest,
            onCollectionClicked = onCollectionClicked,
            onBookClicked = onBookClicked,
        )
    }
}
