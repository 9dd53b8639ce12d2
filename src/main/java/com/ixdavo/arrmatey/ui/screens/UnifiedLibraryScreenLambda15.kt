/*
 * Builds the body of a unified library screen as a callable object whose invoke draws a column and
 * then a set of overlays. The column holds animated tabs and then one of two views, chosen by the
 * target: media-server library chips with their content, or the state of one arr instance's
 * library. Each input arrives as a State or MutableState holder and is read inside invoke, so the
 * screen redraws when any of them changes. The overlays are opened and closed only by writing
 * those holders, and the view model does the real work. For example, saving an edit with a changed
 * root folder sets mediaToMove, which opens the move-files dialog.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryTabTarget
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceData
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.ConfirmDeleteAlert
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.NoInstanceView
import com.ixdavo.arrmatey.ui.sheets.DirectoryManualImportSheet
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

/**
 * The constructor's instance and instanceType drive only the overlays after the column. The Arr
 * branch takes its instance from the target instead. Most fields are holders rather than plain
 * values, so the composable reads .value and recomposes when it changes.
 */
class UnifiedLibraryScreenLambda15(
    val instance: Instance?,
    val instanceType: InstanceType?,
    val viewModel: UnifiedLibraryViewModel,
    val target: UnifiedLibraryTabTarget,
    val selectedIds: State<Set<Long>>,
    val mediaServerItems: State<List<Any>>,
    val arrItems: MutableState<List<Any>>,
    val isSearchActive: State<Boolean>,
    val searchState: TextFieldState,
    val searchQuery: State<String>,
    val isRefreshing: State<Boolean>,
    val isLoadingMore: State<Boolean>,
    val onRefreshAction: (Any?) -> Unit,
    val hasMore: State<Boolean>,
    val preferencesState: State<InstancePreferences>,
    val navigationManager: NavigationManager,
    val libraryState: State<ArrLibrary>,
    val contentFactory: (Any?, Any?, Any?) -> Unit,
    val itemsState: State<Any?>,
    val onItemAction: (Any?) -> Unit,
    val instanceDataState: State<InstanceData?>,
    val showEditState: State<Boolean>,
    val showMonitorState: State<Boolean>,
    val showDirectoryState: State<Boolean>,
    val mediaToEdit: MutableState<ArrMedia?>,
    val showMonitorOptionsSheet: MutableState<Boolean>,
    val showDeleteAllAlert: MutableState<Boolean>,
    val mediaToDelete: MutableState<ArrMedia?>,
    val deleteStatus: MutableState<OperationStatus>,
    val editStatus: MutableState<OperationStatus>,
    val mediaToMove: MutableState<ArrMedia?>,
    val showManualImport: MutableState<Boolean>,
) {

    /**
     * LoadingIndicator and PullToRefreshBox come from opt-in Material 3 APIs, which is why both
     * opt-in markers are needed.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The Column scope is what lets the boxes below use weight(1f) to take the height left
        // under the tabs and chips.
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Tabs appear only when there is more than one arr item and no search is active. With
            // a single item, or while searching, they collapse and fade out over 200 ms.
            AnimatedVisibility(
                visible = arrItems.value.size > 1 && !isSearchActive.value,
                enter = expandVertically(animationSpec = tween(durationMillis = 200)) + fadeIn(animationSpec = tween(durationMillis = 200)),
                exit = shrinkVertically(animationSpec = tween(durationMillis = 200)) + fadeOut(animationSpec = tween(durationMillis = 200)),
            ) {
                LibraryTabs(
                    tabs = arrItems.value,
                    selectedTarget = target,
                    searchState = searchState,
                    viewModel = viewModel,
                    searchQuery = searchQuery.value,
                )
            }

            // The target is a sealed choice. Each branch fills the space left under the tabs with
            // its own loading, error or content view.
            when (target) {
                is UnifiedLibraryTabTarget.MediaServer -> {
                    // The chip row is left out entirely when there are no media-server libraries,
                    // so the box below gets all of the remaining height.
                    if (mediaServerItems.value.isNotEmpty()) {
                        LazyRow(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            mediaServerLibraryItems(
                                viewModel = viewModel,
                                selectedIds = selectedIds.value,
                                libraries = mediaServerItems.value,
                            )
                        }
                    }

                    Box(
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The large spinner replaces the list only for a plain refresh. If
                        // isRefreshing and isLoadingMore are both true, the list stays visible and
                        // the pull box shows its own indicator, because that indicator is bound to
                        // isLoadingMore.
                        if (isRefreshing.value && !isLoadingMore.value) {
                            LoadingIndicator(
                                modifier = Modifier.size(96.dp),
                            )
                        } else {
                            PullToRefreshBox(
                                isRefreshing = isLoadingMore.value,
                                onRefresh = { viewModel.refresh() },
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                // The content's onItemAction slot receives onRefreshAction.
                                // hasMore and the current preferences are passed as plain values
                                // read at this composition.
                                MediaServerLibraryContent(
                                    onItemAction = onRefreshAction,
                                    viewModel = viewModel,
                                    hasMore = hasMore.value,
                                    preferences = preferencesState.value,
                                )
                            }
                        }
                    }
                }
                is UnifiedLibraryTabTarget.Arr -> {
                    val arr = target.instance
                    // This local instanceType hides the constructor property of the same name. It
                    // comes from the target's instance, so NoInstanceView and ArrLibraryContent
                    // see the type of the tab being shown.
                    val instanceType = arr.type
                    Box(
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Each library state maps to one view. In the Error view, the first
                        // callback opens settings for this same arr instance and the second
                        // retries through viewModel.refresh(). On Success, the pull box is given
                        // isRefreshing = false, so it never keeps its own spinner showing after a
                        // pull.
                        when (val library = libraryState.value) {
                            is ArrLibrary.Initial -> NoInstanceView(instanceType)
                            is ArrLibrary.Loading -> LoadingIndicator(
                                modifier = Modifier.size(96.dp),
                            )
                            is ArrLibrary.Error -> ErrorView(
                                library.type,
                                library.message,
                                { navigationManager.openInstanceSettings(arr) },
                                { viewModel.refresh() },
                            )
                            is ArrLibrary.Success -> PullToRefreshBox(
                                isRefreshing = false,
                                onRefresh = { viewModel.refresh() },
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                // The list gets the item factory, current items, preferences and
                                // instance data, which may be null, all as values read during this
                                // composition.
                                ArrLibraryContent(
                                    library = library,
                                    searchState = searchState,
                                    viewModel = viewModel,
                                    instanceType = instanceType,
                                    itemContent = contentFactory,
                                    instance = arr,
                                    items = itemsState.value,
                                    onItemAction = onItemAction,
                                    preferences = preferencesState.value,
                                    instanceData = instanceDataState.value,
                                )
                            }
                        }
                    }
                }
            }
        }

        // The actions sheet appears only while something is selected and the constructor's
        // instance and type are both non-null. Dismissing it clears the selection, which empties
        // selectedIds and removes the sheet on the next composition.
        if (selectedIds.value.isNotEmpty() && instance != null && instanceType != null) {
            FlexibleBottomSheet(
                onDismissRequest = { viewModel.clearSelection() },
                sheetState = rememberFlexibleBottomSheetState(
                    flexibleSheetSize = FlexibleSheetSize(-1f, 0.15f, 0.15f),
                ),
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            ) {
                // The sheet receives the mediaToEdit, showMonitorOptionsSheet and
                // showDeleteAllAlert holders, which are the same flags that open the edit sheet,
                // the monitor sheet and the delete-all alert further down.
                LibraryActionsSheetContent(
                    instanceType = instanceType,
                    showEdit = showEditState.value,
                    viewModel = viewModel,
                    showMonitor = showMonitorState.value,
                    showDirectory = showDirectoryState.value,
                    mediaToEdit = mediaToEdit,
                    showMonitorOptionsSheet = showMonitorOptionsSheet,
                    showDeleteAllAlert = showDeleteAllAlert,
                )
            }
        }

        // The value is copied to a local val so the null check smart-casts and the confirm lambda
        // keeps this exact media, even if the holder changes later.
        val deletingMedia = mediaToDelete.value
        if (deletingMedia != null) {
            // Comic volumes hide the delete-files option. The dialog shows progress for as long as
            // deleteStatus is InProgress.
            val isComicState = deletingMedia is ComicVolume
            val isDeleting = deleteStatus.value is OperationStatus.InProgress
            ConfirmDeleteAlert(
                isDeleting = isDeleting,
                deleteAddExclusion = preferencesState.value.deleteAddExclusion,
                deleteDeleteFiles = preferencesState.value.deleteDeleteFiles,
                showDeleteFiles = !isComicState,
                onDismiss = { mediaToDelete.value = null },
                onConfirm = { addExclusion, deleteFiles ->
                    viewModel.deleteMedia(deletingMedia, addExclusion, deleteFiles)
                },
            )
        }

        // The edit sheet needs both the media and the instance data. If instanceData is null,
        // nothing is drawn, but mediaToEdit stays set.
        val editingMedia = mediaToEdit.value
        if (editingMedia != null) {
            val instanceData = instanceDataState.value
            if (instanceData != null) {
                EditMediaSheet(
                    media = editingMedia,
                    qualityProfiles = instanceData.qualityProfiles,
                    rootFolders = instanceData.rootFolders,
                    tags = instanceData.tags,
                    isSaving = editStatus.value is OperationStatus.InProgress,
                    onSave = { updated ->
                        // A changed root folder is confirmed in a dialog before saving
                        if (editingMedia.getChangedRootFolderPath(updated) != null) {
                            // mediaToEdit is not cleared here, so the edit sheet stays open. The
                            // move dialog can then compare against the original media to find the
                            // changed path.
                            mediaToMove.value = updated
                        } else {
                            // With the root folder unchanged, the update is sent straight to the
                            // view model with no extra dialog.
                            viewModel.updateMedia(updated, false)
                        }
                    },
                    onDismiss = { mediaToEdit.value = null },
                )
            }
        }

        // A non-null mediaToMove alone decides whether the move dialog shows. Clearing it, from
        // onDismissRequest or from inside MoveFilesButton, which receives the holder, removes the
        // dialog.
        val movingMedia = mediaToMove.value
        if (movingMedia != null) {
            // The title prefers the changed root folder path worked out against the media still in
            // mediaToEdit. If the edit sheet has already been closed, mediaToEdit is null and the
            // title falls back to the moving media's own rootFolderPath.
            val directoryPath = mediaToEdit.value?.getChangedRootFolderPath(movingMedia)
                ?: movingMedia.rootFolderPath
                ?: ""

            // Both buttons are MoveFilesButton and differ only in moveFiles: true for confirm and
            // false for dismiss. Each one gets the holder so it can close the dialog itself.
            AlertDialog(
                onDismissRequest = { mediaToMove.value = null },
                confirmButton = {
                    MoveFilesButton(
                        viewModel = viewModel,
                        media = movingMedia,
                        mediaToMove = mediaToMove,
                        moveFiles = true,
                    )
                },
                dismissButton = {
                    MoveFilesButton(
                        viewModel = viewModel,
                        media = movingMedia,
                        mediaToMove = mediaToMove,
                        moveFiles = false,
                    )
                },
                title = { Text(text = directoryPath) },
            )
        }

        // Unlike the single delete, this alert always passes isDeleting = false. On confirm,
        // deleteSelected is called and the alert closes at once, without waiting for a result.
        // Kapowarr instances hide the delete-files option.
        if (showDeleteAllAlert.value && instanceType != null) {
            ConfirmDeleteAlert(
                isDeleting = false,
                deleteAddExclusion = preferencesState.value.deleteAddExclusion,
                deleteDeleteFiles = preferencesState.value.deleteDeleteFiles,
                showDeleteFiles = instanceType != InstanceType.Kapowarr,
                onDismiss = { showDeleteAllAlert.value = false },
                onConfirm = { addExclusion, deleteFiles ->
                    viewModel.deleteSelected(addExclusion, deleteFiles)
                    showDeleteAllAlert.value = false
                },
            )
        }

        // The chosen option is applied to the selection before the sheet closes.
        if (showMonitorOptionsSheet.value && instanceType != null) {
            // The arguments are positional: the instance type, a dismiss callback that just closes
            // the sheet, and a selection callback.
            MonitorOptionsSheet(
                instanceType,
                { showMonitorOptionsSheet.value = false },
                { monitor ->
                    viewModel.setMonitorSelected(monitor)
                    showMonitorOptionsSheet.value = false
                },
            )
        }

        // Manual import is offered for this one instance only, passed as a single-item list
        // together with its id. Its close callback clears the flag and its second callback
        // refreshes the library through the view model.
        if (showManualImport.value && instance != null) {
            DirectoryManualImportSheet(
                listOf(instance),
                instance.id,
                { showManualImport.value = false },
                { viewModel.refresh() },
                null,
                null,
            )
        }
    }
}
