/*
 * Builds the media details screen and every sheet and dialog that can sit on top of it, from state
 * holders and callbacks supplied by the caller. The main body is drawn only from the `success`
 * snapshot, inside a pull-to-refresh column of header, controls, overview, restoration, actions
 * and list sections; without it, an error message or a loading indicator shows instead. User
 * actions in those sections are forwarded to the caller's callbacks, sent straight to the view
 * model, or written into MutableState flags and selections. The overlay half of `invoke` reads
 * those same holders, so setting a flag or selection opens its dialog, and the dialog's confirm or
 * dismiss calls the view model and clears the holder again. The overlays are driven by
 * `successState.value`, which is read separately from the `success` snapshot that the body and the
 * dialogs' instance lookups use.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.model.AddSheetUiState
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.ui.components.ConfirmDeleteAlert
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmClearSeerrDataDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteAlbumDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteAudiobookDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteEpisodeDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteMovieDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteSeasonDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmDeleteSeerrFileDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.ConfirmMoveFilesDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.PendingSeerrRequestDialog
import com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets.ArtistMonitoringSheet
import com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets.BookMonitoringSheet
import com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets.SeriesMonitoringSheet
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrStreamDetailsSheet
import com.ixdavo.arrmatey.ui.sheets.ConfirmDeleteItemSheet
import com.ixdavo.arrmatey.ui.sheets.MediaRequestOrAddSheet
import com.ixdavo.arrmatey.ui.sheets.QueueItemInfoSheet
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

/**
 * Holds the snapshot, view model, callbacks and state holders that one details screen renders
 * from; the MutableState holders are both read and written here, so the same holder can both open
 * an overlay and be cleared by it, while plain State holders are only read and must be changed by
 * their owner, mostly the view model.
 */
private class UnifiedMediaDetailsContent(
    private val success: UnifiedMediaDetailsUiState.Success?,
    private val model: UnifiedMediaDetailsViewModel,
    private val isRefreshing: State<Boolean>,
    private val scrollState: ScrollState,
    private val instanceType: InstanceType?,
    private val isEditable: Boolean,
    private val isMonitored: Boolean,
    private val seasonId: Long?,
    private val onPrimaryAction: (Long, PrimaryAction, Boolean) -> Unit,
    private val onFileAction: (
        Long,
        Boolean,
        Long?,
        Int?,
    ) -> Unit,
    private val onDeleteAction: (
        Long, Int?,
    ) -> Unit,
    private val onEditAction: (Boolean, Int?, Long?) -> Unit,
    private val onMonitorAction: (Boolean, Int?, Long?) -> Unit,
    private val onSeerrAction: (ArrMedia, String) -> Unit,
    private val onQueueAction: (QueueItem, Boolean, Int?) -> Unit,
    private val onInfoAction: (
        Long,
        Boolean,
        Int?,
    ) -> Unit,
    private val bookMediaFilter: MutableState<BookMediaFilterBy>,
    private val episodeMap: Map<Int?, List<Episode>>,
    private val seasonMap: Map<Int, List<Episode>>,
    private val movieMap: Map<Int, List<Movie>>,
    private val serverDetails: MediaServerMediaDetails?,
    private val context: Context,
    private val strings: MokoStrings,
    private val showSeerrControls: Boolean,
    private val onSheetClose: (InstanceType) -> Unit,
    private val onCustomAction: (TracearrStreamSession?, StreamAction) -> Unit,
    private val linkedPreferences: State<InstancePreferences?>,
    private val selectedInstanceIdState: State<Long?>,
    private val isAddSheetShown: MutableState<Boolean>,
    private val isFileDeleteShown: MutableState<Boolean>,
    private val arrMediaForEdit: MutableState<ArrMedia?>,
    private val showEditSheet: MutableState<Boolean>,
    private val requestState: State<ArrMediaRequestUiState?>,
    private val queueItemState: State<QueueItem?>,
    private val seriesMonitorState: State<ArrMediaMonitoringOptions?>,
    private val selectedSeasonNumber: MutableState<Int?>,
    private val selectedEpisodeId: MutableState<Long?>,
    private val showDeleteMovie: MutableState<Boolean>,
    private val selectedAlbum: MutableState<ArrAlbum?>,
    private val selectedAlbumId: MutableState<Long?>,
    private val showEditMedia: MutableState<Boolean>,
    private val selectedItems: State<List<ArrMedia?>?>,
    private val queueItems: State<List<QueueItem?>?>,
    private val downloadState: State<DownloadDetailsUiState?>,
    private val searchState: State<SearchUiState?>,
    private val artistState: State<ArtistMonitoringUiState?>,
    private val bookState: State<BookMonitoringUiState?>,
    private val isEditSeriesShown: MutableState<Boolean>,
    private val selectedQueueItem: MutableState<QueueItem?>,
    private val selectedStreamSession: MutableState<TracearrStreamSession?>,
    private val uiState: State<UnifiedMediaDetailsUiState?>,
    private val successState: State<UnifiedMediaDetailsUiState.Success?>,
    private val requestType: RequestType,
    private val isSeerrRequestShown: State<Boolean>,
    private val addSheetState: State<AddSheetUiState?>,
    private val seasons: State<List<Season?>?>,
    private val operationStatus: State<OperationStatus?>,
    private val instancePreferences: State<InstancePreferences>,
    private val isReportIssueShown: State<Boolean>,
    private val reportIssueState: State<ReportIssueUiState?>,
    private val isSeerrViewShown: State<Boolean>,
    private val serviceDetails: State<ServiceDetails?>,
    private val seerrOperation: State<OperationStatus?>,
    private val mediaButtonState: State<MediaButtonState>,
    private val episodes: State<List<Episode?>?>,
    private val editOperation: State<OperationStatus?>,
    private val selectedArrMedia: MutableState<ArrMedia?>,
    private val showDeleteAlert: MutableState<Boolean>,
    private val deleteOperation: State<OperationStatus?>,
    private val showDeleteAudiobook: MutableState<Boolean>,
    private val showQueueInfo: MutableState<Boolean>,
    private val queueOperation: State<OperationStatus?>,
    private val showDeleteSeerrFile: MutableState<Boolean>,
    private val showClearSeerr: MutableState<Boolean>,
    private val showSeriesMonitor: MutableState<Boolean>,
    private val showArtistMonitor: MutableState<Boolean>,
    private val showBookMonitor: MutableState<Boolean>,
    private val mediaRequest: State<MediaRequest?>,
    private val onStreamClose: (InstanceType) -> Unit,
) {
    // Being an operator, an instance is called like a function with the scaffold padding, and it
    // recomposes whenever any State it reads changes, so every flag read below acts as a
    // visibility switch.
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The body and all overlays share this box, so the sheets and dialogs composed after the
        // content are layered over it, and the body's error or loader is centred inside it.
        Box(
            modifier =
                Modifier
                    .padding(paddingValues.copy())
                    .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Everything inside the refresh box depends on a loaded snapshot; the else branch only
            // tells an Error state apart from every other state, including null.
            if (success != null) {
                // The spinner follows `isRefreshing`, which the view model owns, so calling
                // `refresh` starts the reload but the indicator only goes away when that state
                // goes back to false.
                PullToRefreshBox(
                    isRefreshing = isRefreshing.value,
                    onRefresh = { model.refresh() },
                ) {
                    // The scroll position lives in the caller's `scrollState`, so it survives
                    // recomposition and refreshes as long as the caller keeps passing the same
                    // instance.
                    Column(
                        modifier =
                            Modifier
                                .verticalScroll(scrollState),
                    ) {
                        // The header needs the display media, so with no media it is skipped while
                        // the sections below still render from `arrMedia` and the instance. The
                        // third argument to `onPrimaryAction` marks the target: true for a season
                        // id, false for an episode id. Deleting an episode here only stores the
                        // id, which opens the episode confirm dialog further down instead of
                        // deleting at once.
                        success.media?.let { media ->
                            UnifiedMediaHeaderSection(
                                media = media,
                                instanceType = instanceType,
                                onSeasonAction = { id, action ->
                                    onPrimaryAction(
                                        id,
                                        action,
                                        true,
                                    )
                                },
                                onEpisodeAction = { id, action ->
                                    onPrimaryAction(
                                        id,
                                        action,
                                        false,
                                    )
                                },
                                onDeleteSeason = { id ->
                                    onFileAction(
                                        id,
                                        true,
                                        null,
                                        null,
                                    )
                                },
                                onDeleteEpisode = { id -> selectedEpisodeId.value = id },
                                enabled = isEditable && isMonitored,
                                instance = success.selectedInstance,
                                episodeFiles = episodeMap,
                                seasonFiles = seasonMap,
                                movieFiles = movieMap,
                                isSeasonFileAction = isEditable,
                            )
                        }

                        // The book filter chip writes back into the shared `bookMediaFilter`
                        // holder, which the edit sheets below also read to pick a book media type.
                        // Monitoring and editing are enabled only when the media is both editable
                        // and monitored; either flag being false disables them.
                        UnifiedMediaControlsSection(
                            arrMedia = success.arrMedia,
                            instanceType = instanceType,
                            instance = success.selectedInstance,
                            bookMediaFilter = bookMediaFilter.value,
                            onBookMediaFilterChange = { bookMediaFilter.value = it },
                            onMonitorAction = onMonitorAction,
                            onEdit = onEditAction,
                            enabled = isEditable && isMonitored,
                        )

                        // `appendOverview` is true only for arr instance types whose arr media has
                        // a non-empty overview; for example an arr type with a blank arr overview
                        // gives false, and so does any non-arr type whatever its overview.
                        UnifiedMediaOverviewSection(
                            overview = success.media?.overview,
                            instanceType = instanceType,
                            request = success.seerrMedia,
                            context = context,
                            serverDetails = serverDetails,
                            strings = strings,
                            appendOverview = instanceType in InstanceType.arrs() && !success.arrMedia?.overview.isNullOrEmpty(),
                        )

                        // A null selection list is passed on as an empty list, so this section and
                        // the lists below never receive null.
                        UnifiedMediaRestorationSection(
                            arrMedia = success.arrMedia,
                            instance = success.selectedInstance,
                            enabled = isEditable && isMonitored,
                            onMonitorAction = onMonitorAction,
                            selectedItems = selectedItems.value.orEmpty(),
                        )

                        // The current instance id prefers the snapshot's selected id and falls
                        // back to the separately held selection when the snapshot has none; the
                        // lists section and the delete alert resolve it the same way.
                        UnifiedMediaActionsSection(
                            model = model,
                            requestState = requestState.value,
                            arrMedia = success.arrMedia,
                            instance = success.selectedInstance,
                            onSheetClose = onSheetClose,
                            onCustomAction = onCustomAction,
                            title = success.media?.title,
                            enabled = isEditable && isMonitored,
                            onQueueAction = onQueueAction,
                            availableInstances = success.availableInstances,
                            currentInstanceId = success.selectedInstanceId ?: selectedInstanceIdState.value,
                        )

                        // Season deletion here works in two steps: `onDeleteSeason` stores the
                        // season number to open its confirm dialog, while `onSeasonFileAction`
                        // goes straight to the file callback with the media id and season number,
                        // and does nothing when the media has no id. `onEpisodeAction` always
                        // sends a Delete primary action flagged as an episode. The empty state is
                        // hidden while the add sheet or file delete view is shown, album actions
                        // are hidden while a movie delete or album edit is pending, and the edit
                        // action is hidden while media editing, movie deletion or an album
                        // deletion is pending. `onDeleteAlbum` first points the view model at the
                        // current instance, media and route type, then stores the album id that
                        // opens the album confirm dialog.
                        UnifiedMediaDetailsLists(
                            databaseId = success.media?.id,
                            instance = success.selectedInstance,
                            instanceType = instanceType,
                            arrMedia = success.arrMedia,
                            model = model,
                            enabled = isEditable && isMonitored,
                            requestState = requestState.value,
                            queueItemState = queueItemState.value,
                            seriesMonitorState = seriesMonitorState.value,
                            instancePreferences = linkedPreferences.value,
                            onSeriesMonitorAction = { arrMediaId, action ->
                                model.updateMonitoring(
                                    arrMediaId = arrMediaId,
                                    action = action,
                                )
                            },
                            onQueueAction = onQueueAction,
                            instanceId = success.selectedInstanceId ?: selectedInstanceIdState.value,
                            onSeasonFileAction = { seasonNumber ->
                                success.media?.id?.let { mediaId ->
                                    onFileAction(
                                        mediaId,
                                        true,
                                        null,
                                        seasonNumber,
                                    )
                                }
                            },
                            onDeleteSeason = { seasonNumber -> selectedSeasonNumber.value = seasonNumber },
                            onEpisodeAction = { epId -> onPrimaryAction(epId, PrimaryAction.Delete, false) },
                            onDeleteEpisode = { epId -> selectedEpisodeId.value = epId },
                            showEmptyState = !(isAddSheetShown.value || isFileDeleteShown.value),
                            selectedItems = selectedItems.value.orEmpty(),
                            queueItems = queueItems.value.orEmpty(),
                            releaseItems = success.searchReleases.orEmpty(),
                            seasonFiles = seasonMap,
                            episodeFiles = episodeMap,
                            movieFiles = movieMap,
                            showSeerrControls = showSeerrControls,
                            serverDetails = serverDetails,
                            downloadState = downloadState.value,
                            searchState = searchState.value,
                            showAlbumActions = !(showDeleteMovie.value || selectedAlbum.value != null),
                            onAddAlbum = { album -> selectedAlbum.value = album },
                            onDeleteAlbum = { album ->
                                model.updateSelectedInstance(
                                    instanceId =
                                        success.selectedInstanceId
                                            ?: selectedInstanceIdState.value,
                                    mediaId = success.media?.id,
                                    routeType = instanceType?.name,
                                )
                                selectedAlbumId.value = album.id
                            },
                            strings = strings,
                            showEditAction = !(showEditMedia.value || showDeleteMovie.value || selectedAlbumId.value != null),
                            onEditAlbum = { album -> selectedAlbum.value = album },
                            artistState = artistState.value,
                            bookState = bookState.value,
                        )
                    }
                }
            } else {
                // The UI state is read again here because `success` is null both while loading and
                // after a failure.
                val errorState = uiState.value
                if (errorState is UnifiedMediaDetailsUiState.Error) {
                    // A null error message shows as empty text rather than falling back to the
                    // loader.
                    Text(
                        text = errorState.message.orEmpty(),
                        modifier =
                            Modifier
                                .align(Alignment.Center)
                                .padding(24.dp),
                    )
                } else {
                    // Any state other than Error, including a null state, shows this centred 96 dp
                    // indicator.
                    LoadingIndicator(
                        modifier =
                            Modifier
                                .size(96.dp)
                                .align(Alignment.Center),
                    )
                }
            }

            // All overlays need a loaded snapshot from `successState`. Because `&&` binds tighter
            // than `||`, the first branch is taken when neither the add sheet nor the Seerr
            // request is shown, or whenever the media is not a movie or series. For example a
            // movie with `isAddSheetShown` true falls through to the request-or-add sheet, while a
            // non-movie with the same flag takes the first branch and, as that flag is true, shows
            // the add sheets host.
            successState.value?.let {
                // The request/add sheet only replaces the add sheet for movies and series
                if (!isAddSheetShown.value && !isSeerrRequestShown.value || !it.isMovieOrTv()) {
                    // In the first branch the add sheets host appears only when the add flag is
                    // set, so with both flags off nothing is drawn here.
                    if (isAddSheetShown.value) {
                        // Adding uses the id of the interactive search result from this snapshot,
                        // which can be null when there is none. The host's own dismiss only clears
                        // the add flag, while preference changes and submitted media go straight
                        // to the view model.
                        AddMediaSheetsHost(
                            successState = it,
                            addSheetState = addSheetState.value,
                            selectedItems = selectedItems.value,
                            seasons = seasons.value,
                            queueItems = queueItems.value,
                            operationStatus = operationStatus.value,
                            instancePreferences = instancePreferences.value,
                            onAddAction = {
                                model.addMedia(
                                    id = it.addInteractiveSearch?.id,
                                    publishUri = "",
                                )
                            },
                            onSubmitAction = { media, monitor, search ->
                                model.submitMedia(media, monitor, search)
                            },
                            onUpdatePreferences = { model.updatePreferences(it) },
                            onDismiss = { isAddSheetShown.value = false },
                            selectedRootFolder = model.resolvedInstanceType?.name,
                        )
                    }
                } else {
                    // Dismissing tells the view model to drop the form before clearing the add
                    // flag; `isSeerrRequestShown` is read-only here, so hiding that side is left
                    // to the view model.
                    MediaRequestOrAddSheet(
                        onDismiss = {
                            model.onDismissForm()
                            isAddSheetShown.value = false
                        },
                        model = model,
                    )
                }

                // Shown while the view model's report-issue flag is set; both dismiss paths call
                // the same view model method, and every step of the issue flow, from category
                // choice to submit, is handled by the view model.
                SeerrReportIssueSheetHost(
                    isSheetShown = isReportIssueShown.value,
                    reportIssueUiState = reportIssueState.value,
                    onDismiss = { model.dismissReportIssueSheet() },
                    onDismissIssueScreen = { model.dismissReportIssueSheet() },
                    onShowCategoryClick = { model.showReportIssueSelectCategoryScreen() },
                    onCategorySelect = { model.updateSelectReportIssueCategory(it) },
                    onMessageChange = { model.updateIssueMessage(it) },
                    onReportIssueSubmit = { model.submitIssue() },
                    onShowIssueClick = { model.showReportIssueDescriptionScreen() },
                )

                // The requests listed come from the overlay snapshot, the loader shows only while
                // the Seerr operation is InProgress, and approving passes server, profile, root
                // folder and tags through to the view model unchanged.
                SeerrViewRequestSheetHost(
                    isSheetShown = isSeerrViewShown.value,
                    requests = it.seerrMedia,
                    serviceDetails = serviceDetails.value,
                    isLoading = seerrOperation.value is OperationStatus.InProgress,
                    onSheetClose = { model.dismissSeerrView() },
                    onDeleteRequest = { model.removeSeerrRequest(it) },
                    onApproveRequest = { request, serverId, profileId, rootFolder, tags ->
                        model.approveSeerrRequest(request, serverId, profileId, rootFolder, tags)
                    },
                    showApproveRequestButton = mediaButtonState.value.showApproveRequestButton,
                )

                // Each edit sheet has its own switch: the series flag, the movie flag, or a
                // non-null selected album, and its dismiss clears only that switch. A root folder
                // change does not save anything; it stores the changed media, which opens the
                // move-files dialog below.
                EditMediaSheetsHost(
                    isEditSeriesShown = isEditSeriesShown.value,
                    isEditMovieShown = showEditMedia.value,
                    selectedAlbum = selectedAlbum.value,
                    arrMedia = it.arrMedia,
                    selectedItems = selectedItems.value,
                    episodes = episodes.value,
                    seasons = seasons.value,
                    queueItems = queueItems.value,
                    operationStatus = editOperation.value,
                    onSubmitEdit = { media, options -> model.submitEdit(media, options) },
                    onEditAction = {
                        model.updateMedia(
                            form = it,
                            title = null,
                            backdropUri = null,
                            publishUri = "",
                        )
                    },
                    onEditAlbumAction = {
                        model.updateAlbum(
                            form = it,
                            title = null,
                            backdropUri = null,
                            publishUri = "",
                        )
                    },
                    onRootFolderChange = { media -> selectedArrMedia.value = media },
                    onDismissSeries = { isEditSeriesShown.value = false },
                    onDismissMovie = { showEditMedia.value = false },
                    onDismissAlbum = { selectedAlbum.value = null },
                    bookFilter =
                        when (bookMediaFilter.value) {
                            // The shared chip filter is mapped to a book media type for the edit
                            // sheets: EBook gives EBOOK and Audiobook gives AUDIOBOOK.
                            BookMediaFilterBy.EBook -> BookMediaType.EBOOK
                            // Any other filter value reaches the else branch and passes null, so
                            // no book media type is given.
                            BookMediaFilterBy.Audiobook -> BookMediaType.AUDIOBOOK
                            else -> null
                        },
                )

                // The dialog stays open while a changed media is stored. The folder shown comes
                // from comparing the loaded arr media with the changed one; when there is no
                // loaded arr media, or that comparison yields null, the changed media's own root
                // folder path is shown. Both move choices pass the delete-old-files flag to the
                // view model and then clear the holder, which closes the dialog.
                selectedArrMedia.value?.let { arrMedia ->
                    ConfirmMoveFilesDialog(
                        currentRootFolder =
                            success?.arrMedia?.let { media ->
                                getChangedRootFolderPath(
                                    currentMedia = media,
                                    updatedArrMedia = arrMedia,
                                )
                            } ?: arrMedia.rootFolderPath,
                        onMoveAction = {
                            model.moveArrMediaFiles(arrMedia, false)
                            selectedArrMedia.value = null
                        },
                        onMoveDeleteOldFilesAction = {
                            model.moveArrMediaFiles(arrMedia, true)
                            selectedArrMedia.value = null
                        },
                        onDismiss = { selectedArrMedia.value = null },
                    )
                }

                // The delete alert's options and label are worked out from the `success` snapshot
                // and the stored delete preferences each time it recomposes.
                if (showDeleteAlert.value) {
                    // Uses the same instance id order as the body sections: the snapshot's id
                    // first, the separate selection second.
                    val instanceId = success?.selectedInstanceId ?: selectedInstanceIdState.value
                    // A null instance list counts as zero, so the alert is treated as
                    // multi-instance only with two or more instances.
                    val isMultiInstance = (success?.availableInstances?.size ?: 0) > 1
                    // With, say, three instances and a current id of 7, the label is that of the
                    // instance whose id is 7, or null when none matches; with one instance, or no
                    // snapshot, no label is shown.
                    val instanceLabel =
                        if (isMultiInstance && success != null) {
                            success.availableInstances
                                ?.find { instance -> instance.id == instanceId }
                                ?.label
                        } else {
                            null
                        }
                    // False when there is no snapshot or the arr media is any other type.
                    val isComicVolume = success?.arrMedia is ComicVolume
                    // The stored preferences only set the starting state of the checkboxes; the
                    // values the user ends up with come back through `onSubmit`.
                    val showDeleteFiles = instancePreferences.value.deleteDeleteFiles
                    val addExclusion = instancePreferences.value.deleteAddExclusion

                    // Loading follows the delete operation being InProgress; submitting does not
                    // clear `showDeleteAlert`, so only dismissing closes the alert from here. The
                    // monitor option is hidden only for comic volumes.
                    ConfirmDeleteAlert(
                        isLoading = deleteOperation.value is OperationStatus.InProgress,
                        addExclusionFlag = addExclusion,
                        deleteFilesFlag = showDeleteFiles,
                        instanceLabel = instanceLabel,
                        showMonitorOption = !isComicVolume,
                        onDismiss = { showDeleteAlert.value = false },
                        onSubmit = { addExclusionChecked, deleteFilesChecked ->
                            model.deleteMedia(addExclusionChecked, deleteFilesChecked)
                        },
                    )
                }

                // Opened by the lists' season delete callback; confirming removes that season's
                // files through the view model and clears the number, and dismissing just clears
                // it.
                selectedSeasonNumber.value?.let { seasonNumber ->
                    ConfirmDeleteSeasonDialog(
                        seasonNumber = seasonNumber,
                        onDeleteAction = {
                            model.removeSeasonFiles(seasonNumber)
                            selectedSeasonNumber.value = null
                        },
                        onDismissAction = { selectedSeasonNumber.value = null },
                    )
                }

                // The album id here comes from the delete action in the lists.
                selectedAlbumId.value?.let { albumId ->
                    ConfirmDeleteAlbumDialog(
                        onDeleteAction = {
                            model.removeAlbumFiles(albumId)
                            selectedAlbumId.value = null
                        },
                        onDismissAction = {
                            selectedAlbumId.value = null
                        },
                    )
                }

                // The episode id can come from either the header or the lists; confirming removes
                // that episode's files and dismissing only clears the id.
                selectedEpisodeId.value?.let { episodeId ->
                    ConfirmDeleteEpisodeDialog(
                        onDeleteAction = {
                            model.removeEpisodeFiles(episodeId)
                            selectedEpisodeId.value = null
                        },
                        onDismissAction = {
                            selectedEpisodeId.value = null
                        },
                    )
                }

                // Confirming removes the movie files through the view model, then clears the flag;
                // the flag also hides album and edit actions in the lists while it is set.
                if (showDeleteMovie.value) {
                    ConfirmDeleteMovieDialog(
                        onDeleteAction = {
                            model.removeMovieFiles()
                            showDeleteMovie.value = false
                        },
                        onDismissAction = {
                            showDeleteMovie.value = false
                        },
                    )
                }

                // Confirming deletes the audiobook through the view model and then closes the
                // dialog; dismissing only closes it.
                if (showDeleteAudiobook.value) {
                    ConfirmDeleteAudiobookDialog(
                        onDeleteAction = {
                            model.deleteAudiobook()
                            showDeleteAudiobook.value = false
                        },
                        onDismissAction = { showDeleteAudiobook.value = false },
                    )
                }

                // The info sheet and the remove-confirm sheet never show together: the info sheet
                // needs `showQueueInfo` false, and its remove button sets that flag to swap to the
                // confirm sheet.
                if (!showQueueInfo.value) {
                    // Dismissing the info sheet clears the selected item, so no queue sheet
                    // remains.
                    selectedQueueItem.value?.let { item ->
                        QueueItemInfoSheet(
                            onDismissRequest = { selectedQueueItem.value = null },
                            onRemove = { showQueueInfo.value = true },
                            queueItem = item,
                        )
                    }
                }

                // Both the flag and a selected item are needed, so the confirm sheet cannot show
                // without an item to remove.
                if (showQueueInfo.value && selectedQueueItem.value != null) {
                    // Dismissing resets both holders so the info sheet does not reopen. Confirm
                    // reads the item again at call time and passes the three removal choices
                    // through; it does not clear either holder itself.
                    ConfirmDeleteItemSheet(
                        onDismiss = {
                            showQueueInfo.value = false
                            selectedQueueItem.value = null
                        },
                        isLoading = queueOperation.value is OperationStatus.InProgress,
                        onConfirm = { removeFromClient, blocklist, skipRedownload ->
                            selectedQueueItem.value?.let { item ->
                                model.removeQueueItem(item, removeFromClient, blocklist, skipRedownload)
                            }
                        },
                    )
                }

                // The dialog names the service holding the files so the user knows what will be
                // deleted.
                if (showDeleteSeerrFile.value) {
                    // The service name from the button state wins; without one, a movie request
                    // gets the fixed movie-service name and every other request type the
                    // series-service name.
                    val serviceName =
                        mediaButtonState.value.serviceName
                            ?: if (requestType == RequestType.Movie) "Radarr" else "Sonarr"
                    // Confirming asks the view model to remove the requested files and then closes
                    // the dialog.
                    ConfirmDeleteSeerrFileDialog(
                        serviceName = serviceName,
                        onDismiss = { showDeleteSeerrFile.value = false },
                        onConfirm = {
                            model.removeRequestFiles()
                            showDeleteSeerrFile.value = false
                        },
                    )
                }

                // Confirming clears the Seerr data through the view model and then closes;
                // dismissing only closes.
                if (showClearSeerr.value) {
                    ConfirmClearSeerrDataDialog(
                        onDismiss = { showClearSeerr.value = false },
                        onConfirm = {
                            model.clearData()
                            showClearSeerr.value = false
                        },
                    )
                }

                // The sheet is shown only while the flag is true, so flipping it on dismiss always
                // sets it false. Choosing an option sends it to the view model without closing the
                // sheet.
                if (showSeriesMonitor.value) {
                    SeriesMonitoringSheet(
                        onDismiss = { showSeriesMonitor.value = !showSeriesMonitor.value },
                        onAction = { model.updateMonitoringOptions(it) },
                    )
                }

                // Works the same way as the series sheet: dismiss flips a true flag to false, and
                // options go to the shared monitoring update method.
                if (showArtistMonitor.value) {
                    ArtistMonitoringSheet(
                        onDismiss = { showArtistMonitor.value = !showArtistMonitor.value },
                        onAction = { model.updateMonitoringOptions(it) },
                    )
                }

                // Same pattern again for books, sharing the view model's monitoring options method
                // with the series and artist sheets.
                if (showBookMonitor.value) {
                    BookMonitoringSheet(
                        onDismiss = { showBookMonitor.value = !showBookMonitor.value },
                        onAction = { model.updateMonitoringOptions(it) },
                    )
                }

                // Shown while the view model holds a pending request; neither callback clears
                // `mediaRequest` here, so the dialog goes away only when the view model clears
                // that state after approving or dismissing.
                mediaRequest.value?.let { request ->
                    PendingSeerrRequestDialog(
                        onApprove = { serverId, profileId ->
                            model.approvePendingRequest(request, serverId, profileId)
                        },
                        onDismiss = { model.onDismissPendingRequest() },
                    )
                }

                // Opened by storing a stream session; dismissing clears it, while stream actions
                // and sheet closing are passed on to the caller's callbacks.
                selectedStreamSession.value?.let {
                    TracearrStreamDetailsSheet(
                        session = it,
                        onDismissRequest = { selectedStreamSession.value = null },
                        onAction = onCustomAction,
                        onSheetClose = onStreamClose,
                    )
                }
            }
        }
    }
}
