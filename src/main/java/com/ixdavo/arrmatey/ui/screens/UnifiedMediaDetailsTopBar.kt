/*
 * Lays out the media details top bar by filling two lambda slots of OverlayTopAppBar. The
 * navigation lambda shows a back arrow only outside two-pane mode and passes clicks to onBack. The
 * actions lambda calls UnifiedMediaDetailsMenu with the same twenty-three named arguments it
 * received. Every MutableState flag is therefore the very object the caller owns, and the caller
 * sees any write the menu makes to it on its next read.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.ui.components.OverlayTopAppBar
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel

/**
 * Top bar for the details screen. Every menu and dialog state is passed unchanged to
 * UnifiedMediaDetailsMenu; this composable itself reads only scrollState, isTwoPaneMode and onBack.
 */
@Composable
internal fun UnifiedMediaDetailsTopBar(
    scrollState: ScrollState,
    onBack: () -> Unit,
    isTwoPaneMode: Boolean,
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
    // scrollState goes to the overlay bar unchanged. The two bare null arguments are positional
    // values for OverlayTopAppBar, so reordering that function's parameters would shift their
    // meaning.
    OverlayTopAppBar(
        scrollState,
        null,
        navigationIcon = {
            if (!isTwoPaneMode) {
                // Beside the list in two panes the details need no back button; otherwise the
                // navigation slot holds it.
                IconButton(onClick = onBack) {
                    // With a null contentDescription the icon carries no spoken label, so screen
                    // readers get no text from this button.
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        },
        null,
        actions = {
            UnifiedMediaDetailsMenu(
                viewModel = viewModel,
                context = context,
                strings = strings,
                selectedInstanceId = selectedInstanceId,
                mediaServerDetails = mediaServerDetails,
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
        }
    )
}
