/*
 * Draws the top-bar actions and the scrolling body of a media details screen, for an item that may
 * be held by an *arr library, known only to the request service, or found only on a media server.
 * UnifiedMediaDetailsMenu reads the current success state, or the last one while a reload runs,
 * and turns taps into view-model calls or into raised MutableState flags.
 * UnifiedMediaDetailsContent draws the sheets and dialogs behind flags such as showEditSheet,
 * showDeleteDialog, showDeleteFileDialog and showInteractiveSearchSheet, and lowers them again on
 * dismiss. Both functions take these flags as parameters, so the caller must hand both the same
 * state objects for a menu tap to open what the body draws. The release search used by the
 * interactive sheet comes either from a season, episode, issue or audiobook chosen in the body, or
 * from the default that releaseParams derives for the whole item.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import com.ixdavo.arrmatey.shared.watch
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.foundation.clickable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.ui.components.SeasonsArea
import com.ixdavo.arrmatey.ui.components.MovieFileView
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteMovieDialog
import com.ixdavo.arrmatey.ui.components.BazarrSubtitlesSectionBody
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Movie`
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import com.ixdavo.arrmatey.ui.components.AlbumsArea
import com.ixdavo.arrmatey.ui.components.ComicIssuesArea
import com.ixdavo.arrmatey.ui.components.AudiobookFileView
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteAlbumDialog
import com.ixdavo.arrmatey.ui.components.ConfirmDeleteAlert
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteSeasonDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteEpisodeDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteSeerrFileDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmClearSeerrDataDialog
import com.ixdavo.arrmatey.viewmodel.removeRequestFiles
import com.ixdavo.arrmatey.viewmodel.clearData
import com.ixdavo.arrmatey.viewmodel.markAsAvailable
import com.ixdavo.arrmatey.shared.remove_from_service
import com.ixdavo.arrmatey.shared.clear_data
import com.ixdavo.arrmatey.shared.mark_as_available
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteAudiobookDialog
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.shared.books
import com.ixdavo.arrmatey.shared.delete_files
import com.ixdavo.arrmatey.shared.files
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.model.AddSheetUiState
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.TracearrMediaUiState
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsTab
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy
import com.ixdavo.arrmatey.ui.components.AuthorBookDisplay
import com.ixdavo.arrmatey.ui.components.BooksArea
import com.ixdavo.arrmatey.shared.change_library_path
import com.ixdavo.arrmatey.shared.automatic
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.edit
import com.ixdavo.arrmatey.ui.sheets.EditMediaSheet
import com.ixdavo.arrmatey.ui.sheets.EditPathSheet
import com.ixdavo.arrmatey.ui.sheets.MediaRequestOrAddSheet
import com.ixdavo.arrmatey.ui.sheets.SeerrReportIssueSheet
import com.ixdavo.arrmatey.viewmodel.dismissReportIssueSheet
import com.ixdavo.arrmatey.viewmodel.onDismissForm
import com.ixdavo.arrmatey.viewmodel.resetReportIssue
import com.ixdavo.arrmatey.viewmodel.showReportIssueSheet
import com.ixdavo.arrmatey.viewmodel.showRequestSheet
import com.ixdavo.arrmatey.viewmodel.showSeerrView
import com.ixdavo.arrmatey.viewmodel.dismissSeerrView
import com.ixdavo.arrmatey.viewmodel.approveSeerrRequest
import com.ixdavo.arrmatey.viewmodel.removeSeerrRequest
import com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets.SeerrViewRequestSheetHost
import com.ixdavo.arrmatey.viewmodel.submitIssue
import com.ixdavo.arrmatey.viewmodel.updateIssueEpisode
import com.ixdavo.arrmatey.viewmodel.updateIssueMessage
import com.ixdavo.arrmatey.viewmodel.updateIssueSeason
import com.ixdavo.arrmatey.viewmodel.updateSelectReportIssueCategory
import com.ixdavo.arrmatey.shared.report_issue
import com.ixdavo.arrmatey.shared.seerr
import com.ixdavo.arrmatey.shared.request
import com.ixdavo.arrmatey.shared.request_more
import com.ixdavo.arrmatey.shared.view_request
import com.ixdavo.arrmatey.shared.interactive
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.overview
import com.ixdavo.arrmatey.shared.refresh
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.ui.components.DetailsHeader
import com.ixdavo.arrmatey.ui.components.mediaserver.MediaServerSourceChips
import com.ixdavo.arrmatey.ui.components.tracearr.TracearrHistorySection
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

/** The release search of the shown item on its instance: a series' season packs or a movie's releases. */
private fun ArrMedia.releaseParams(): ReleaseParams? {
    // A missing id and an id of 0 both give null, so neither the menu's Interactive entry nor the
    // body's default sheet is offered for an item that has no real id on its instance.
    val id = id?.takeIf { it != 0L } ?: return null
    // Only series and movies have a whole-item search; a series gets no season or episode, so it
    // searches for its season packs. Every other type returns null, so its interactive search must
    // come from the body setting its own parameters.
    return when (this) {
        is ArrSeries -> ReleaseParams.Series(id, null, null)
        is ArrMovie -> ReleaseParams.Movie(id)
        else -> null
    }
}

/**
 * The actions of the details screen's top bar on the shown library item: its monitoring, an
 * automatic search, and in the overflow menu an interactive search, a refresh and the delete.
 */
@Composable
internal fun UnifiedMediaDetailsMenu(
    viewModel: UnifiedMediaDetailsViewModel,
    context: Context,
    strings: MokoStrings,
    selectedInstanceId: Long?,
    mediaServerDetails: MediaServerMediaDetails?,
    seerrRequestType: RequestType?,
    uiState: UnifiedMediaDetailsUiState,
    lastSuccessState: MutableState<UnifiedMediaDetailsUiState.Success?>,
    isArrConfigured: Boolean,
    buttonState: MediaButtonState,
    isAddOrRequestInProgress: Boolean,
    showAddSheet: MutableState<Boolean>,
    isMonitored: Boolean,
    isSeerrConfigured: Boolean,
    showDeleteSeasonDialog: MutableState<Boolean>,
    showDeleteFileDialog: MutableState<Boolean>,
    showEditSheet: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    showShareSheet: MutableState<Boolean>,
    showMonitorDialog: MutableState<Boolean>,
    showOverflowMenu: MutableState<Boolean>,
    showAutomaticSearchDialog: MutableState<Boolean>,
    showInteractiveSearchSheet: MutableState<Boolean>,
) {
    // The last loaded details keep the actions while a reload runs.
    val state = uiState as? UnifiedMediaDetailsUiState.Success ?: lastSuccessState.value ?: return
    // A request-service title that no library holds is requested there, while Seerr's record of it allows.
    if (isSeerrConfigured && state.seerrMedia != null && (buttonState.showRequestButton || buttonState.showRequestMoreButton)) {
        // The button is disabled while an add or request is in flight, so a second tap cannot send
        // the same request twice.
        TextButton(onClick = { viewModel.showRequestSheet() }, enabled = !isAddOrRequestInProgress) {
            // When both flags are set, the first-request label wins over "request more".
            Text(mokoString(if (buttonState.showRequestButton) MR.strings.request else MR.strings.request_more))
        }
    }
    // The title's own requests, to approve or delete.
    if (isSeerrConfigured && state.seerrMedia?.mediaInfo()?.requests.orEmpty().isNotEmpty()) {
        // Shown only when the request-service record already holds at least one request; a record
        // whose media info or request list is null counts as having none.
        TextButton(onClick = { viewModel.showSeerrView() }) { Text(mokoString(MR.strings.view_request)) }
    }
    // The admin removes the title's file from its service, or clears Seerr's data of it, once asked.
    val showDeleteSeerrFile = remember { mutableStateOf(false) }
    // Both confirmation flags live in this composable and are remembered before the early return
    // further down, so the request-service dialogs still work for a title that has no library id.
    val showClearSeerr = remember { mutableStateOf(false) }
    // The service's own name wins. Otherwise the view model's resolved request type is used,
    // falling back to the caller's; only Movie picks the first fixed name, and any other type,
    // null included, picks the second. For example, with no service name, no resolved type and a
    // caller type of Movie, the label uses the first name.
    val serviceName = buttonState.serviceName ?: if ((viewModel.resolvedRequestType ?: seerrRequestType) == RequestType.Movie) "Radarr" else "Sonarr"
    // Seerr's actions on its record of the title are items of their own menu, each closing it.
    val showSeerrMenu = remember { mutableStateOf(false) }
    // The extra icon appears only when the title has a request-service id and at least one of the
    // four actions is allowed, so the menu can never open empty.
    if (isSeerrConfigured && viewModel.seerrMediaId != null && (buttonState.showReportIssueButton || buttonState.showMarkAsAvailableButton || buttonState.showRemoveFromServiceButton || buttonState.showClearDataButton)) {
        // The Box anchors the dropdown to the icon button, so the menu opens next to the button.
        Box {
            // The tap only raises the local flag; the menu below reads the same flag.
            IconButton(onClick = { showSeerrMenu.value = true }) {
                Icon(Icons.Default.MoreHoriz, contentDescription = mokoString(MR.strings.seerr))
            }
            // A tap outside the menu lowers the flag; each item below also lowers it before
            // acting, so the menu never stays open behind a sheet or dialog.
            DropdownMenu(expanded = showSeerrMenu.value, onDismissRequest = { showSeerrMenu.value = false }) {
                // An issue is reported on Seerr's record of what is available.
                if (buttonState.showReportIssueButton) {
                    // The menu closes first, then the view model raises the report sheet that the
                    // body draws while its sheet flag is set.
                    DropdownMenuItem(
                        text = { Text(mokoString(MR.strings.report_issue)) },
                        onClick = {
                            showSeerrMenu.value = false
                            viewModel.showReportIssueSheet()
                        },
                    )
                }
                // Marking as available goes straight to the view model, with no confirmation,
                // unlike the two removal actions below.
                if (buttonState.showMarkAsAvailableButton) {
                    // The menu closes before the call is made.
                    DropdownMenuItem(
                        text = { Text(mokoString(MR.strings.mark_as_available)) },
                        onClick = {
                            showSeerrMenu.value = false
                            viewModel.markAsAvailable()
                        },
                    )
                }
                // The service's name from above is passed into the label.
                if (buttonState.showRemoveFromServiceButton) {
                    // The item only raises the local flag; the file removal itself runs from the
                    // confirmation dialog further down.
                    DropdownMenuItem(
                        text = { Text(mokoString(MR.strings.remove_from_service, serviceName)) },
                        onClick = {
                            showSeerrMenu.value = false
                            showDeleteSeerrFile.value = true
                        },
                    )
                }
                // Clearing the data is also confirmed first, through its own dialog below.
                if (buttonState.showClearDataButton) {
                    // The item closes the menu and raises the local flag for the confirmation
                    // dialog.
                    DropdownMenuItem(
                        text = { Text(mokoString(MR.strings.clear_data)) },
                        onClick = {
                            showSeerrMenu.value = false
                            showClearSeerr.value = true
                        },
                    )
                }
            }
        }
    }
    // The file removal runs only on confirm; in both outcomes the flag drops, so the dialog closes
    // right after the call returns.
    if (showDeleteSeerrFile.value) {
        // The dialog is given the same service name as the menu item, so both name the same
        // service.
        ConfirmDeleteSeerrFileDialog(
            serviceName = serviceName,
            onConfirm = {
                viewModel.removeRequestFiles()
                showDeleteSeerrFile.value = false
            },
            onDismiss = { showDeleteSeerrFile.value = false },
        )
    }
    // The data is cleared only on confirm; a dismiss just lowers the flag.
    if (showClearSeerr.value) {
        // As with the file dialog, the flag drops right after the call is made.
        ConfirmClearSeerrDataDialog(
            onConfirm = {
                viewModel.clearData()
                showClearSeerr.value = false
            },
            onDismiss = { showClearSeerr.value = false },
        )
    }
    // Everything below needs a configured library instance and an item that has an id on it;
    // without them, the bar carries only the request-service actions above.
    if (!isArrConfigured || !state.hasArrId) return
    // The path sheet's flag is local to the menu, unlike the edit and delete flags that the body
    // reads.
    val showPathSheet = remember { mutableStateOf(false) }
    // The profiles and root folders the edit and path sheets offer, loaded as the Library tab loads
    // them for its instance.
    LaunchedEffect(selectedInstanceId) { viewModel.instanceHandler.getActiveArrRepository()?.metadataRepository?.refreshAllMetadata() }
    // The label describes the current state, so a screen reader announces whether the item is
    // monitored now, not what a tap will do.
    val monitorLabel = mokoString(if (isMonitored) MR.strings.monitored else MR.strings.unmonitored)
    // One tap flips the monitoring through the view model; the filled bookmark stands for
    // monitored and the outlined one for unmonitored.
    IconButton(onClick = { viewModel.toggleMonitor() }) {
        Icon(if (isMonitored) Icons.Default.Bookmark else Icons.Default.BookmarkBorder, contentDescription = monitorLabel)
    }
    // The automatic search starts at once, with no dialog in between.
    IconButton(onClick = { viewModel.performAutomaticSearch() }) {
        Icon(Icons.Default.Search, contentDescription = mokoString(MR.strings.automatic))
    }
    // This Box anchors the overflow menu to its icon in the same way as the request-service menu.
    Box {
        // The icon only raises the caller's overflow flag; the menu below reads it.
        IconButton(onClick = { showOverflowMenu.value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }
        // A tap outside lowers the caller's flag, and each item below lowers it before it acts.
        DropdownMenu(expanded = showOverflowMenu.value, onDismissRequest = { showOverflowMenu.value = false }) {
            // Offered only when releaseParams finds a whole-item search, which means a series or
            // movie with a non-zero id. The body's sheet then falls back to those parameters,
            // because no season or episode has been chosen.
            if (state.arrMedia?.releaseParams() != null) {
                // The item closes the menu and raises the shared sheet flag; the body draws the
                // search sheet.
                DropdownMenuItem(
                    text = { Text(mokoString(MR.strings.interactive)) },
                    onClick = {
                        showOverflowMenu.value = false
                        showInteractiveSearchSheet.value = true
                    },
                )
            }
            // A refresh reloads the details through the view model after closing the menu.
            DropdownMenuItem(
                text = { Text(mokoString(MR.strings.refresh)) },
                onClick = {
                    showOverflowMenu.value = false
                    viewModel.refresh()
                },
            )
            // Raises the shared edit flag; the body draws the edit sheet only while it also has
            // library media.
            DropdownMenuItem(
                text = { Text(mokoString(MR.strings.edit)) },
                onClick = {
                    showOverflowMenu.value = false
                    showEditSheet.value = true
                },
            )
            // Raises the local flag; the path sheet is drawn at the end of this function.
            DropdownMenuItem(
                text = { Text(mokoString(MR.strings.change_library_path)) },
                onClick = {
                    showOverflowMenu.value = false
                    showPathSheet.value = true
                },
            )
            // An audiobook's files are deleted from here, once the file dialog confirms it.
            if ((state.arrMedia as? Audiobook)?.files.orEmpty().isNotEmpty()) {
                // The shared file flag is raised here, and the body picks the audiobook delete
                // dialog because the media is an Audiobook.
                DropdownMenuItem(
                    text = { Text(mokoString(MR.strings.delete_files)) },
                    onClick = {
                        showOverflowMenu.value = false
                        showDeleteFileDialog.value = true
                    },
                )
            }
            // Raises the shared delete flag; the body's delete alert runs the actual delete.
            DropdownMenuItem(
                text = { Text(mokoString(MR.strings.delete)) },
                onClick = {
                    showOverflowMenu.value = false
                    showDeleteDialog.value = true
                },
            )
        }
    }
    // The item moved to another root folder, with or without its files.
    val media = state.arrMedia
    // The sheet needs the library media; if the loaded state has none, the flag can stay up
    // without anything being drawn.
    if (showPathSheet.value && media != null) {
        // The root folders are collected only while the sheet is open, so the flow is not watched
        // otherwise.
        val rootFolders by viewModel.rootFolders.collectAsStateWithLifecycle()
        // On save, the moved item and the choice to move its files go to the view model, and the
        // sheet then closes; a dismiss closes it without saving.
        EditPathSheet(
            media,
            rootFolders,
            isVisible = true,
            onSave = { moved, moveFiles ->
                viewModel.editMedia(moved, moveFiles)
                showPathSheet.value = false
            },
            onDismiss = { showPathSheet.value = false },
        )
    }
}

/**
 * The body of the details screen: the shown item's header (poster, ratings, year, genres) and title (or, for a
 * title no library holds, its request-service poster, title and year), its overview,
 * and the interactive search and delete the top bar opens. Before the first load it shows the
 * error or a loading indicator.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun UnifiedMediaDetailsContent(
    paddingValues: PaddingValues,
    displayedState: UnifiedMediaDetailsUiState.Success?,
    viewModel: UnifiedMediaDetailsViewModel,
    isRefreshing: Boolean,
    scrollState: ScrollState,
    instanceType: InstanceType?,
    isSeerrRequest: Boolean,
    isPlex: Boolean,
    tmdbId: Long?,
    onNavigateToArrItem: (Long, Long, InstanceType) -> Unit,
    onPlayClicked: (MediaServerType, String, String?, Boolean) -> Unit,
    onShufflePlayClicked: (MediaServerType, String) -> Unit,
    onSimilarClicked: (Long, RequestType, Long?) -> Unit,
    onEpisodeClicked: (ArrSeries, Episode, Long?) -> Unit,
    onAlbumClicked: (Long, Long) -> Unit,
    onAudiobookClicked: (Long, Long, InstanceType) -> Unit,
    onPersonClicked: (Long, String, String?) -> Unit,
    isOverviewExpanded: MutableState<Boolean>,
    episodeWatchStatus: Map<String, Boolean>,
    episodeDeepLinks: Map<String, String>,
    episodeItemIds: Map<String, String>,
    primaryMediaServerDetails: MediaServerMediaDetails?,
    context: Context,
    strings: MokoStrings,
    isTwoPaneMode: Boolean,
    onKeywordClicked: (Long) -> Unit,
    onRequestDetailsNavigation: ((tmdbId: Long, seerrType: RequestType) -> Unit)?,
    tracearrState: TracearrMediaUiState,
    selectedInstanceId: Long?,
    showAddSheet: MutableState<Boolean>,
    mediaServerDetails: List<MediaServerMediaDetails>,
    selectedMediaServer: MutableState<MediaServerMediaDetails?>,
    selectedTab: MutableState<UnifiedMediaDetailsTab>,
    automaticSearchIds: Set<Long>,
    deleteSeasonStatus: OperationStatus,
    deleteAlbumStatus: OperationStatus,
    seasonToDelete: MutableState<Int?>,
    albumToDelete: MutableState<Long?>,
    showDeleteSeasonDialog: MutableState<Boolean>,
    editTarget: MutableState<Long?>,
    episodeToDelete: MutableState<Long?>,
    showEditSheet: MutableState<Boolean>,
    qualityProfiles: List<QualityProfile>,
    tags: List<Tag>,
    activeInstance: Instance?,
    activeSeerrInstance: Instance?,
    recommendationsState: PagedData<DiscoverResult>,
    similarState: PagedData<DiscoverResult>,
    showEpisodeActionSheet: MutableState<Boolean>,
    queueItemToRemove: MutableState<Long?>,
    selectedEpisode: MutableState<Long?>,
    uiState: UnifiedMediaDetailsUiState,
    lastSuccessState: MutableState<UnifiedMediaDetailsUiState.Success?>,
    seerrRequestType: RequestType?,
    isRequestSheetVisible: Boolean,
    addSheetUiState: AddSheetUiState,
    rootFolders: List<RootFolder>,
    addItemStatus: OperationStatus,
    preferences: InstancePreferences,
    isReportIssueSheetVisible: Boolean,
    reportIssueState: ReportIssueUiState,
    isViewRequestSheetVisible: Boolean,
    serviceDetails: List<ServiceDetails>,
    requestStatus: OperationStatus,
    buttonState: MediaButtonState,
    metadataProfiles: List<MetadataProfile>,
    editStatus: OperationStatus,
    fileToDelete: MutableState<Long?>,
    showDeleteDialog: MutableState<Boolean>,
    deleteStatus: OperationStatus,
    showDeleteFileDialog: MutableState<Boolean>,
    showRemoveQueueItemDialog: MutableState<Boolean>,
    removeQueueItemStatus: OperationStatus,
    showShareSheet: MutableState<Boolean>,
    showMonitorDialog: MutableState<Boolean>,
    showOverflowMenu: MutableState<Boolean>,
    showAutomaticSearchDialog: MutableState<Boolean>,
    showInteractiveSearchSheet: MutableState<Boolean>,
    pendingSeerrRequest: MediaRequest?,
    onCollectionClicked: ((Long) -> Unit)?,
    onBookClicked: (Author, Book, Long?) -> Unit,
) {
    // The ids of the searches now running. The seasons area takes them as they are, while albums
    // and comics keep only the Long values.
    val seriesSearchIds by viewModel.seriesSearchIds.collectAsStateWithLifecycle()
    // The season or episode whose releases the sheet lists; null for the whole item's.
    val seriesReleaseParams = remember { mutableStateOf<ReleaseParams?>(null) }
    // Book ids are narrowed to Int here, matching the conversion in the toggle below. This state
    // and the media filter below are remembered, so they reset when the body leaves composition.
    val selectedBookIds = remember { mutableStateOf(emptySet<Int>()) }
    // The books area starts on the e-book format until the user picks another.
    val bookMediaFilter = remember { mutableStateOf(BookMediaFilterBy.EBook) }
    // The Box holds both the scrolling content and every sheet and dialog below, so these overlays
    // are drawn above the column, not inside its scroll.
    Box(modifier = Modifier.fillMaxSize()) {
        // With no details to show, an Error state shows its message (empty text when the message
        // is null) and any other state shows the loading indicator.
        if (displayedState == null) {
            // Only an Error state has a message to show here.
            if (uiState is UnifiedMediaDetailsUiState.Error) {
                Text(uiState.message.orEmpty(), modifier = Modifier.align(Alignment.Center).padding(24.dp))
            } else {
                // Any state other than an error, loading included, shows the indicator.
                LoadingIndicator(modifier = Modifier.size(96.dp).align(Alignment.Center))
            }
            // Leaving the Box here also skips every sheet and dialog below, so a flag raised
            // before the details load has no visible effect until they arrive.
            return@Box
        }
        // The library media; it is null for a title known only to the request service or only to a
        // media server.
        val media = displayedState.arrMedia
        // A pull reloads through the view model; whether the indicator spins is decided by the
        // caller's isRefreshing.
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = { viewModel.refresh() }) {
            // The scroll is applied before the padding, so the screen's insets and the 16dp margin
            // scroll with the content instead of staying fixed.
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState).padding(paddingValues).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The header and title block appear only for a library item.
                if (media != null) {
                    // The header (poster, logo, ratings, year, runtime, genres), then the title block.
                    (instanceType ?: displayedState.selectedInstance?.type)?.let { type ->
                        DetailsHeader(media, type, topPadding = 0.dp, showBanner = true, forceBanner = false)
                    }
                    // The title block comes after the header, with 4dp between its lines.
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(media.title, style = MaterialTheme.typography.headlineSmall)
                        // The instance's label appears only when more than one instance is
                        // available, to tell apart the same title held in two libraries. With a
                        // single instance it is left out.
                        displayedState.selectedInstance?.takeIf { displayedState.availableInstances.size > 1 }?.let {
                            // The label is drawn in the smaller label style under the title.
                            Text(it.label, style = MaterialTheme.typography.labelMedium)
                        }
                    }
                }
                // The first media server that has the title plays it.
                primaryMediaServerDetails?.let { server ->
                    Button(onClick = { onPlayClicked(server.serverType, server.deepLinkUrl, server.webFallbackUrl, false) }) {
                        // The icon is decorative, so it has no description; the text beside it
                        // names the action.
                        Icon(Icons.Default.PlayArrow, contentDescription = null)
                        // The button passes false as its last argument, the same call the caller's
                        // play handler takes for a plain play.
                        Text(mokoString(MR.strings.watch))
                    }
                }
                // The media servers that have the title: each opens it in its app, and marks it watched.
                val watchClick = UnifiedMediaDetailsWatchClick(context, strings, 0)
                // Each chip is one server that has the title; the third argument of the open
                // callback is ignored, and only the server's deep link, the chosen provider and
                // its web fallback are used.
                MediaServerSourceChips(
                    servers = mediaServerDetails,
                    onOpenServerItem = { server, provider, _ -> watchClick(server.deepLinkUrl, provider, server.webFallbackUrl) },
                    onMarkWatched = { server, type, watched -> UnifiedMediaDetailsScreenKtExternalSyntheticLambda49(viewModel, 2)(type, server.itemId, watched) },
                    modifier = Modifier.fillMaxWidth(),
                )
                // The request-service record is used below for the title block, the overview and
                // the view-request sheet.
                val seerr = displayedState.seerrMedia
                // The request-service block is drawn only when no library holds the title.
                if (media == null && seerr != null) {
                    // A title that no library holds: its request-service record.
                    val (title, year) = when (seerr) {
                        is MovieDetails -> seerr.title to seerr.releaseDate?.year?.toString()
                        is TvDetails -> seerr.name to seerr.firstAirDate?.take(4)
                    }
                    // Bottom alignment lines the title and year up with the foot of the poster.
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Bottom) {
                        // A 120dp width at a 2:3 ratio gives a 180dp tall poster; Crop fills that
                        // box without letterboxing.
                        AsyncImage(
                            model = seerr.getFullPosterPath(),
                            contentDescription = null,
                            modifier = Modifier.width(120.dp).aspectRatio(2f / 3f),
                            contentScale = ContentScale.Crop,
                        )
                        // A movie's year is taken from its release date; a show's year is the
                        // first four characters of its first-air date string.
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            // A missing title is drawn as empty text, so the row keeps its shape.
                            Text(title.orEmpty(), style = MaterialTheme.typography.headlineSmall)
                            // The year line is left out when no date was known.
                            year?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
                        }
                    }
                }
                // The media server's own item, used when neither a library nor the request service
                // has the title.
                val serverItem = displayedState.media
                // Drawn only when the two blocks above were not.
                if (media == null && seerr == null && serverItem != null) {
                    // A media server's item: its poster, title, and its show (for an episode) and year.
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Bottom) {
                        // The same 120dp, 2:3 cropped poster as the request-service block.
                        AsyncImage(
                            model = serverItem.posterUrl,
                            contentDescription = null,
                            modifier = Modifier.width(120.dp).aspectRatio(2f / 3f),
                            contentScale = ContentScale.Crop,
                        )
                        // The title comes first, then one line with the show and the year.
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            // The server item's title is drawn without a fallback.
                            Text(serverItem.title, style = MaterialTheme.typography.headlineSmall)
                            // Only non-null parts are joined with a bullet: a show title with a
                            // year gives both, a year alone gives just the year, and with neither
                            // the line is empty.
                            Text(
                                listOfNotNull(serverItem.seriesTitle, serverItem.year?.toString()).joinToString(" \u2022 "),
                                style = MaterialTheme.typography.bodyLarge,
                            )
                        }
                    }
                }
                // Both record types carry an overview, but under different types, so each case is
                // read on its own.
                val seerrOverview = when (seerr) {
                    is MovieDetails -> seerr.overview
                    is TvDetails -> seerr.overview
                    // No record, no overview from it.
                    null -> null
                }
                // The first non-blank text wins, in the order library, request service, server
                // summary. A blank library overview with a non-blank request-service one shows the
                // latter.
                val overview = listOf(media?.overview, seerrOverview, serverItem?.summary).firstOrNull { !it.isNullOrBlank() }
                // The heading and body are drawn only when some source had text.
                if (overview != null) {
                    // The heading comes before the text.
                    Text(mokoString(MR.strings.overview), style = MaterialTheme.typography.titleMedium)
                    // The text is cut at six lines unless the caller's expanded flag is set;
                    // nothing here flips that flag.
                    Text(
                        overview,
                        style = MaterialTheme.typography.bodyMedium,
                        maxLines = if (isOverviewExpanded.value) Int.MAX_VALUE else 6,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // A movie's subtitles in the subtitle service, while its details integration is on.
                val movieId = (media as? ArrMovie)?.id
                // Only a movie with an id gets the subtitles section, and only while the state's
                // integration flag is on.
                if (movieId != null && displayedState.bazarrDetailsIntegration) {
                    // The target is remembered per movie id, so it is rebuilt only when the movie
                    // changes.
                    val target = remember(movieId) { `BazarrMediaTarget$Movie`(movieId) }
                    // The view model is keyed by the target's string, so each movie gets its own
                    // instance built with that target.
                    BazarrSubtitlesSectionBody(target, Modifier.fillMaxWidth(), koinViewModel(key = "subtitles_$target", parameters = { parametersOf(target) }))()
                }
                // A server's show lists its episodes, season by season.
                displayedState.seasons.takeIf { media == null && serverItem != null }?.forEach { season ->
                    Text(season.label, style = MaterialTheme.typography.titleMedium)
                    // Only episodes that carry a media item are listed; the others are skipped.
                    season.episodes.forEach { episode ->
                        episode.mediaItem?.let { Text(it.title, style = MaterialTheme.typography.bodyMedium) }
                    }
                }
                // Series items get the seasons area and the list of files per season.
                val series = media as? ArrSeries
                // Every series action below needs this cast to succeed.
                if (series != null) {
                    // A season's or an episode's interactive search opens in the release sheet.
                    fun searchReleases(seasonNumber: Int, episode: Episode?) {
                        // A series with no id returns here, before the sheet flag is raised, so
                        // nothing opens. Otherwise a season search passes a null episode and an
                        // episode search passes its id.
                        seriesReleaseParams.value = ReleaseParams.Series(series.id ?: return, seasonNumber, episode?.id)
                        // The sheet below prefers these chosen parameters over the series' default
                        // season-pack search.
                        showInteractiveSearchSheet.value = true
                    }
                    // The automatic searches go through performSeriesSearch, with only an episode
                    // id or only a season number. Deleting an episode file records its id for the
                    // dialog at the end of this function, and the media-server inputs are left
                    // empty or null, so no play or watched marks appear.
                    SeasonsArea(
                        seasons = displayedState.seasons,
                        modifier = Modifier.fillMaxWidth(),
                        seriesId = series.id,
                        searchIds = seriesSearchIds,
                        onMonitorSeason = { viewModel.toggleSeasonMonitor(it) },
                        onAutomaticSearchEpisode = { it.arrEpisode?.let { episode -> viewModel.performSeriesSearch(null, episode.id) } },
                        onMonitorEpisode = { it.arrEpisode?.let { episode -> viewModel.toggleEpisodeMonitor(episode) } },
                        onAutomaticSearchSeason = { viewModel.performSeriesSearch(it.seasonNumber, null) },
                        onSearchSeason = { searchReleases(it.seasonNumber, null) },
                        onDeleteEpisodeFile = { episodeToDelete.value = it },
                        seasonActionsEnabled = true,
                        onSearchEpisode = { searchReleases(it.seasonNumber, it) },
                        onEpisodeAction = { _, _, wrapper -> wrapper.arrEpisode?.let { onEpisodeClicked(series, it, selectedInstanceId) } },
                        episodeActionsEnabled = true,
                        watchedEpisodes = emptyMap(),
                        episodeProgressLabels = emptyMap(),
                        mediaServerEpisodes = emptyMap<Pair<Int?, Int?>, Any>(),
                        mediaServerType = null,
                        onPlayEpisode = null,
                        onMarkEpisodeWatched = {},
                    )
                    // The seasons with files on disk, each with the delete of its files.
                    val seasonsWithFiles = displayedState.seasons.filter { season -> season.episodes.any { it.arrEpisode?.hasFile == true } }
                    // The "files" heading and its rows appear only when at least one season has an
                    // episode file on disk.
                    if (seasonsWithFiles.isNotEmpty()) {
                        // The heading comes before the rows of seasons with files.
                        Text(mokoString(MR.strings.files), style = MaterialTheme.typography.titleMedium)
                        // Each row reads as the season label, a dot and the number of episodes
                        // that have a file; a season with 3 such episodes out of 10 shows 3. Its
                        // delete records the season number for the season dialog below.
                        seasonsWithFiles.forEach { season ->
                            ListItem(
                                headlineContent = { Text("${season.label} \u00b7 ${season.episodes.count { it.arrEpisode?.hasFile == true }}") },
                                trailingContent = {
                                    IconButton(onClick = { seasonToDelete.value = season.seasonNumber }) {
                                        // The trash icon is described as deleting files, matching
                                        // the season dialog it opens.
                                        Icon(Icons.Default.Delete, contentDescription = mokoString(MR.strings.delete_files))
                                    }
                                },
                            )
                        }
                    }
                }
                // Artists get their albums area.
                val artist = media as? Arrtist
                // Every album action below needs this cast to succeed.
                if (artist != null) {
                    // An artist's albums; each opens to its tracks, with its searches and the delete of its files.
                    AlbumsArea(
                        artist = artist,
                        albums = displayedState.albums,
                        albumTracks = displayedState.tracks,
                        albumTrackFiles = displayedState.trackFiles,
                        searchIds = seriesSearchIds.filterIsInstance<Long>().toSet(),
                        onAlbumOpen = { onAlbumClicked(artist.id ?: 0L, it.id) },
                        onAlbumEdit = { viewModel.toggleAlbumMonitor(it) },
                        onAlbumDelete = { albumToDelete.value = it.id },
                        onAlbumSearch = { viewModel.performAlbumSearch(it) },
                        isDeleting = deleteAlbumStatus is OperationStatus.InProgress,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // Comic volumes get their issues area.
                val volume = media as? ComicVolume
                // The issues are marked as searching when their id is in either the series search
                // ids (as Long) or the automatic search ids.
                if (volume != null) {
                    // A volume's issues; an interactive search, of the volume or of one issue, opens in the release sheet.
                    fun searchReleases(params: ReleaseParams) {
                        // Storing the parameters first means the sheet opens on this volume or
                        // issue, not on a default, since comics have none.
                        seriesReleaseParams.value = params
                        // The flag is raised only after the parameters are set.
                        showInteractiveSearchSheet.value = true
                    }
                    // A volume without an id offers no manual volume search, because its lambda
                    // skips a null id.
                    ComicIssuesArea(
                        volume = volume,
                        searchInProgress = seriesSearchIds.filterIsInstance<Long>().toSet() + automaticSearchIds,
                        modifier = Modifier.fillMaxWidth(),
                        onToggleIssueMonitor = { viewModel.toggleComicIssueMonitor(it) },
                        onIssueSearch = { viewModel.performComicIssueSearch(it) },
                        onVolumeSearch = { viewModel.performAutomaticSearch() },
                        onIssueManualSearch = { searchReleases(ReleaseParams.ComicIssue(it)) },
                        onVolumeManualSearch = { volume.id?.let { searchReleases(ReleaseParams.ComicVolume(it)) } },
                    )
                }
                // Movies get their file view.
                val movie = media as? ArrMovie
                // Every movie action below needs this cast to succeed.
                if (movie != null) {
                    // A movie's file and extra files, with its searches; swiping the file away asks before deleting it.
                    MovieFileView(
                        movie = movie,
                        extraFiles = viewModel.movieExtraFiles.collectAsStateWithLifecycle().value,
                        downloadIds = automaticSearchIds,
                        onDownloadClick = { viewModel.performAutomaticSearch() },
                        onDeleteFile = { showDeleteFileDialog.value = true },
                        onSearchClick = { showInteractiveSearchSheet.value = true },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // Audiobooks get their file view.
                val audiobook = media as? Audiobook
                // Every audiobook action below needs this cast to succeed.
                if (audiobook != null) {
                    // An audiobook's files, with its searches; the interactive one opens in the release sheet.
                    AudiobookFileView(
                        audiobook = audiobook,
                        searchingAudiobooks = automaticSearchIds,
                        onAutomaticSearch = { viewModel.performAutomaticSearch() },
                        onInteractiveSearch = { id, _ ->
                            seriesReleaseParams.value = ReleaseParams.Audiobook(id, audiobook.title)
                            showInteractiveSearchSheet.value = true
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // Authors get their books area.
                val author = media as? Author
                // Shown only when the author has at least one book loaded.
                if (author != null && displayedState.books.isNotEmpty()) {
                    // An author's books area: a tap opens the book's details, the bookmark switches its monitoring,
                    // a long press selects books; a format without a root folder opens the author's edit.
                    val toggleSelected = { display: AuthorBookDisplay ->
                        val id = display.book.id.toInt()
                        selectedBookIds.value = if (id in selectedBookIds.value) selectedBookIds.value - id else selectedBookIds.value + id
                    }
                    // Books are listed by release date. A long press and the selection callback
                    // both flip the book's membership in the selection: an id already selected is
                    // removed, any other is added.
                    BooksArea(
                        author = author,
                        series = displayedState.bookSeries,
                        bookFiles = displayedState.bookFiles,
                        books = displayedState.books.sortedBy { it.releaseDate },
                        selectedIds = selectedBookIds.value,
                        onBookClick = { onBookClicked(author, it.book, selectedInstanceId) },
                        onBookLongClick = toggleSelected,
                        onSelect = toggleSelected,
                        onAction = { _, display -> viewModel.toggleBookMonitor(display.book) },
                        modifier = Modifier.fillMaxWidth(),
                        queueItems = displayedState.queueItems,
                        mediaFilter = bookMediaFilter.value,
                        onMediaFilterChange = { bookMediaFilter.value = it },
                        onConfigureRootFolder = { showEditSheet.value = true },
                    )
                }
                // The movie's or series' plays on the monitoring instances, page by page.
                if (tracearrState.isTracearrConfigured && (media is ArrMovie || media is ArrSeries)) {
                    // The play history appears only when its service is configured and the item is
                    // a movie or a series.
                    TracearrHistorySection(tracearrState, onLoadMore = { viewModel.loadMoreTracearrHistory() }, modifier = Modifier.fillMaxWidth())
                }
            }
        }

        // A season, episode, issue or audiobook chosen above; null when the sheet was opened for
        // the whole item.
        val seasonOrEpisode = seriesReleaseParams.value
        // Falls back to the item's own search, which exists only for a series or movie with a
        // non-zero id.
        val releaseParams = seasonOrEpisode ?: media?.releaseParams()
        // The sheet needs the caller's instance type; unlike the header, it does not fall back to
        // the selected instance's type.
        if (showInteractiveSearchSheet.value && releaseParams != null && instanceType != null) {
            // Closing also clears the chosen parameters, so the next open from the menu starts
            // from the item's default again.
            val closeSheet = {
                showInteractiveSearchSheet.value = false
                seriesReleaseParams.value = null
            }
            // The same close runs when the sheet is swiped away as when the screen inside
            // navigates back.
            ModalBottomSheet(onDismissRequest = closeSheet) {
                // Only a series search with an episode id filters to single episodes; every other
                // search, a season's or a movie's included, uses the season-pack filter.
                InteractiveSearchScreen(
                    instanceType,
                    releaseParams,
                    selectedInstanceId,
                    filterBy = if ((seasonOrEpisode as? ReleaseParams.Series)?.episodeId != null) ReleaseFilterBy.SingleEpisode else ReleaseFilterBy.SeasonPack,
                    onNavigateBack = closeSheet,
                )
            }
        }

        // The request-or-add sheet is shown while the caller says so; its dismiss goes through the
        // view model's onDismissForm.
        if (isRequestSheetVisible) {
            // The sheet is given the view model itself as its model.
            MediaRequestOrAddSheet(onDismiss = { viewModel.onDismissForm() }, model = viewModel)
        }

        // The host is composed on every pass and shows or hides by isSheetShown; its busy state is
        // the same add-or-request flow that disables the request button in the menu.
        SeerrViewRequestSheetHost(
            isSheetShown = isViewRequestSheetVisible,
            requests = displayedState.seerrMedia,
            isLoading = viewModel.isAddOrRequestInProgress.collectAsStateWithLifecycle().value,
            onApproveRequest = { viewModel.approveSeerrRequest(it) },
            onDeleteRequest = { viewModel.removeSeerrRequest(it) },
            onSheetClose = { viewModel.dismissSeerrView() },
            showApproveRequestButton = buttonState.showApproveRequestButton,
        )

        // The season and episode fields are parsed with toIntOrNull, so non-numeric text is stored
        // as null instead of failing.
        if (isReportIssueSheetVisible) {
            // Every change, the submit, the reset and the dismiss all go to the view model.
            SeerrReportIssueSheet(
                state = reportIssueState,
                onIssueTypeSelected = { viewModel.updateSelectReportIssueCategory(it) },
                onMessageChanged = { viewModel.updateIssueMessage(it) },
                onSubjectChanged = { viewModel.updateIssueSeason(it.toIntOrNull()) },
                onExtraChanged = { viewModel.updateIssueEpisode(it.toIntOrNull()) },
                onSubmit = { viewModel.submitIssue() },
                onReset = { viewModel.resetReportIssue() },
                onDismissRequest = { viewModel.dismissReportIssueSheet() },
            )
        }

        // Opened from the overflow's edit and from the books area's root-folder prompt. A save
        // does not close it here; only a dismiss lowers the flag.
        if (showEditSheet.value && media != null) {
            // The sheet is marked busy while an edit is in progress.
            EditMediaSheet(
                media, qualityProfiles, metadataProfiles, rootFolders, tags, editStatus is OperationStatus.InProgress,
                onEdit = { viewModel.editMedia(it) },
                onDismiss = { showEditSheet.value = false },
            )
        }

        // The checkboxes start from the instance preferences, and the confirm passes both choices
        // to the view model's delete.
        if (showDeleteDialog.value && media != null) {
            // The sheet stays up while the delete runs; the screen leaves once it succeeds. Comics have no exclusions.
            ConfirmDeleteAlert(
                isDeleting = deleteStatus is OperationStatus.InProgress,
                addExclusionDefault = preferences.deleteAddExclusion,
                deleteFilesDefault = preferences.deleteDeleteFiles,
                title = displayedState.selectedInstance?.label,
                showAddExclusion = instanceType != InstanceType.Kapowarr,
                onDismiss = { showDeleteDialog.value = false },
                onConfirm = { deleteFiles, addExclusion -> viewModel.deleteMedia(deleteFiles, addExclusion) },
            )
        }

        // The same file flag serves movies and audiobooks; the media's type picks which of the two
        // dialogs appears.
        if (showDeleteFileDialog.value && media is ArrMovie) {
            // On confirm, the view model removes the file and the flag is lowered; a dismiss only
            // lowers it.
            ConfirmDeleteMovieDialog(
                onConfirm = {
                    viewModel.removeMovieFile()
                    showDeleteFileDialog.value = false
                },
                onDismiss = { showDeleteFileDialog.value = false },
            )
        }

        // The audiobook dialog, raised by the overflow's delete-files item.
        if (showDeleteFileDialog.value && media is Audiobook) {
            // The confirm deletes through the view model and then lowers the shared flag.
            ConfirmDeleteAudiobookDialog(
                onConfirm = {
                    viewModel.deleteAudiobook()
                    showDeleteFileDialog.value = false
                },
                onDismiss = { showDeleteFileDialog.value = false },
            )
        }

        // A non-null album id, set by the albums area, keeps this dialog open. Both outcomes reset
        // it to null.
        albumToDelete.value?.let { albumId ->
            ConfirmDeleteAlbumDialog(
                onConfirm = {
                    viewModel.removeAlbumFiles(albumId)
                    albumToDelete.value = null
                },
                onDismiss = { albumToDelete.value = null },
            )
        }

        // A season number, set from the files list, keeps this dialog open; the delete and the
        // dismiss both clear it.
        seasonToDelete.value?.let { seasonNumber ->
            ConfirmDeleteSeasonDialog(
                seasonNumber = seasonNumber,
                onDeleteAction = {
                    viewModel.removeSeasonFiles(seasonNumber)
                    seasonToDelete.value = null
                },
                onDismissAction = { seasonToDelete.value = null },
            )
        }

        // The episode file id comes from the seasons area's delete; the dialog stays open until it
        // is confirmed or dismissed.
        episodeToDelete.value?.let { episodeFileId ->
            ConfirmDeleteEpisodeDialog(
                onConfirm = {
                    viewModel.removeEpisodeFiles(episodeFileId)
                    episodeToDelete.value = null
                },
                onDismiss = { episodeToDelete.value = null },
            )
        }
    }
}
