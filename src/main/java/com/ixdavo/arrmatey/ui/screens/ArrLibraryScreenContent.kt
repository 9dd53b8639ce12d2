/*
 * Draws a library screen for one instance type: a central area chosen from instance and library
 * state, with dialogs and sheets layered over it. The class holds no state of its own. Callers own
 * every State and MutableState. Each recomposition reads them, and this code writes back only to
 * close a dialog or to pass work from one dialog to the next. User actions go to the view model,
 * and the screen redraws from whatever library and status states it then receives. Editing can
 * take two steps: when the edit changes the root folder, a yes/no dialog decides whether files are
 * moved before the update is sent.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceData
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.ConfirmDeleteAlert
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.NoInstanceView
import com.ixdavo.arrmatey.ui.sheets.ArrViewCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.DirectoryManualImportSheet
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

/**
 * The opt-ins cover the experimental Material 3 calls used below, such as pull-to-refresh and the
 * loading indicator. noInstanceViewType is passed separately from instanceType and is used only by
 * the empty-instance view.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
class ArrLibraryScreenContent(
    private val instanceType: InstanceType,
    private val model: ArrMediaViewModel,
    private val noInstanceViewType: InstanceType,
    private val instancesState: MutableState<InstancesState>,
    private val manager: NavigationManager,
    private val libraryState: State<ArrLibrary>,
    private val searchState: TextFieldState,
    private val onSearch: (InstanceData, String?) -> Unit,
    private val selectedState: State<ArrSelection?>,
    private val onSelect: (ArrSelection?, String?, Int) -> Unit,
    private val preferencesState: State<InstancePreferences>,
    private val instanceDataState: State<InstanceData?>,
    private val showCustomizeState: MutableState<Boolean>,
    private val showActionsSheetState: State<Boolean>,
    private val actionsState: State<Any?>,
    private val actionsSelectionState: State<Any?>,
    private val actionsOptionsState: State<Any?>,
    private val editMediaState: MutableState<ArrMedia?>,
    private val showMonitorState: MutableState<Boolean>,
    private val showDeleteSelectedState: MutableState<Boolean>,
    private val mediaToDeleteState: MutableState<ArrMedia?>,
    private val deleteStatusState: MutableState<OperationStatus>,
    private val editStatusState: MutableState<OperationStatus>,
    private val changedMediaState: MutableState<ArrMedia?>,
    private val showManualImportState: MutableState<Boolean>,
) {
    /**
     * As an operator, the object can be called like a composable function with the scaffold's
     * padding. The central Box and every overlay after it are siblings, so dialogs can appear
     * whichever central view is showing.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The order of checks matters. With no instances configured, the empty view wins even
            // if a library was loaded before. With instances but none selected yet, a spinner
            // shows.
            if (instancesState.value.instances.isEmpty()) {
                NoInstanceView(noInstanceViewType)
            } else if (instancesState.value.selectedInstance == null) {
                LoadingIndicator(modifier = Modifier.size(96.dp))
            } else {
                // Initial and Loading look the same to the user. Only Error and Success get their
                // own views.
                when (val library = libraryState.value) {
                    is ArrLibrary.Initial -> {
                        LoadingIndicator(modifier = Modifier.size(96.dp))
                    }

                    is ArrLibrary.Loading -> {
                        LoadingIndicator(modifier = Modifier.size(96.dp))
                    }

                    is ArrLibrary.Error -> {
                        // The first callback leaves the screen through navigation, and the second
                        // retries by refreshing the model.
                        ErrorView(
                            library.type,
                            library.message,
                            { manager.back() },
                            { model.refresh() }
                        )
                    }

                    is ArrLibrary.Success -> {
                        // isRefreshing is fixed at false, so the pull indicator does not follow
                        // the refresh. Progress shows only through the library state changing.
                        PullToRefreshBox(
                            isRefreshing = false,
                            onRefresh = { model.refresh() },
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // selectedInstance is non-null here because of the branch above. The
                            // states are read with .value, so a change to selection, preferences
                            // or instance data recomposes the list.
                            ArrLibraryListContent(
                                state = library,
                                searchState = searchState,
                                model = model,
                                type = instanceType,
                                onSearch = onSearch,
                                instance = instancesState.value.selectedInstance,
                                selectedState = selectedState.value,
                                onSelect = onSelect,
                                preferences = preferencesState.value,
                                instanceData = instanceDataState.value
                            )
                        }
                    }
                }
            }
        }

        if (showCustomizeState.value) {
            // The sheet gets the current preferences snapshot. Each option change goes straight to
            // a model setter, and closing only clears the local flag.
            ArrViewCustomizationSheet(
                { showCustomizeState.value = false },
                instanceType,
                preferencesState.value,
                onViewTypeChanged = { model.setViewType(it) },
                onSortByChanged = { model.setSortBy(it) },
                onSortOrderChanged = { model.setSortOrder(it) },
                onFilterByChanged = { model.setFilterBy(it) },
                onShowPosterChanged = { model.setShowPoster(it) },
                onShowTitleChanged = { model.setShowTitle(it) },
                onShowYearChanged = { model.setShowYear(it) },
                onShowRatingChanged = { model.setShowRating(it) },
                onShowSizeChanged = { model.setShowSize(it) },
                onShowStatusChanged = { model.setShowStatus(it) },
                onShowNetworkChanged = { model.setShowNetwork(it) }
            )
        }

        if (showActionsSheetState.value) {
            // Dismissing the sheet calls clearSelection instead of resetting a flag. That is
            // because showActionsSheetState is read-only here and this content cannot close the
            // sheet directly.
            FlexibleBottomSheet(
                onDismissRequest = { model.clearSelection() },
                sheetState = rememberFlexibleBottomSheetState(
                    flexibleSheetSize = FlexibleSheetSize(-1f, 0.15f, 0.15f)
                ),
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh
            ) {
                LibraryActionsSheetContent(
                    instanceType,
                    actionsState,
                    model,
                    actionsSelectionState,
                    actionsOptionsState,
                    editMediaState,
                    showMonitorState,
                    showDeleteSelectedState
                )
            }
        }

        // The dialog stays while mediaToDeleteState holds media. Confirming does not clear it, so
        // the dialog keeps showing the in-progress flag from deleteStatusState until the user
        // dismisses it or the state owner resets it. A ComicVolume hides the add-exclusion option.
        mediaToDeleteState.value?.let { media ->
            val isComicSelected = media is ComicVolume
            ConfirmDeleteAlert(
                deleteStatusState.value is OperationStatus.InProgress,
                preferencesState.value.deleteAddExclusion,
                preferencesState.value.deleteDeleteFiles,
                showAddExclusion = !isComicSelected,
                onDismiss = { mediaToDeleteState.value = null },
                onConfirm = { addExclusion, deleteFiles ->
                    model.delete(media, addExclusion, deleteFiles)
                }
            )
        }

        // The edit sheet needs both the media and the instance data. If instance data is null,
        // nothing is shown even though editMediaState is set. Saving does not clear
        // editMediaState.
        editMediaState.value?.let { media ->
            instanceDataState.value?.let { instanceData ->
                EditMediaSheet(
                    media,
                    instanceData.qualityProfiles,
                    instanceData.metadataProfiles,
                    instanceData.rootFolders,
                    instanceData.tags,
                    editStatusState.value is OperationStatus.InProgress,
                    { edited ->
                        // A changed root folder first asks whether the files should be moved
                        if (media.getChangedRootFolderPath(edited) != null) {
                            // editMediaState is deliberately left holding the original media. The
                            // dialog below uses it to work out the changed root folder path.
                            changedMediaState.value = edited
                        } else {
                            // With no root folder change, the edit is sent at once with false for
                            // the second flag.
                            model.updateMedia(edited, false)
                        }
                    },
                    { editMediaState.value = null }
                )
            }
        }

        // The title falls back in order. First comes the changed path worked out from the original
        // media. If the edit sheet has already been closed, the edited media's own root folder is
        // used. As a last resort it is an empty string, so the title always has text.
        changedMediaState.value?.let { changedMedia ->
            val rootFolderPath = editMediaState.value?.getChangedRootFolderPath(changedMedia)
                ?: changedMedia.rootFolderPath
                ?: ""
            // Yes sends the update with true and No sends it with false, and both clear the
            // pending change. Dismissing the dialog from outside clears it without sending any
            // update.
            AlertDialog(
                onDismissRequest = { changedMediaState.value = null },
                confirmButton = {
                    TextButton(
                        onClick = {
                            model.updateMedia(changedMedia, true)
                            changedMediaState.value = null
                        }
                    ) {
                        Text(stringResource(android.R.string.yes))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            model.updateMedia(changedMedia, false)
                            changedMediaState.value = null
                        }
                    ) {
                        Text(stringResource(android.R.string.no))
                    }
                },
                title = { Text(rootFolderPath) }
            )
        }

        // The bulk-delete dialog never shows progress because its first argument is false. It
        // closes as soon as the user confirms. The add-exclusion choice is hidden when the model's
        // own instance type is Kapowarr, not based on instanceType.
        if (showDeleteSelectedState.value) {
            val isKapowarr = model.instanceType == InstanceType.Kapowarr
            ConfirmDeleteAlert(
                false,
                preferencesState.value.deleteAddExclusion,
                preferencesState.value.deleteDeleteFiles,
                showAddExclusion = !isKapowarr,
                onDismiss = { showDeleteSelectedState.value = false },
                onConfirm = { addExclusion, deleteFiles ->
                    model.deleteSelected(addExclusion, deleteFiles)
                    showDeleteSelectedState.value = false
                }
            )
        }

        if (showMonitorState.value) {
            // The chosen monitor option goes to the current selection through the model.
            MonitorOptionsSheet(
                instanceType,
                { showMonitorState.value = false },
                { monitor ->
                    model.setMonitorSelected(monitor)
                    // The sheet closes right after the call, without waiting for any result.
                    showMonitorState.value = false
                }
            )
        }

        // Both conditions are checked so that the non-null assertions below hold. The import sheet
        // gets a one-element list with the selected instance and that instance's id. When it
        // completes, the library is refreshed.
        if (showManualImportState.value && instancesState.value.selectedInstance != null) {
            DirectoryManualImportSheet(
                listOf(instancesState.value.selectedInstance!!),
                instancesState.value.selectedInstance!!.id,
                { showManualImportState.value = false },
                { model.refresh() }
            )
        }
    }
}
