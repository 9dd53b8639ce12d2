/*
 * Shows the issue-report form in a modal bottom sheet. It forwards the caller's state and edit
 * callbacks to `ReportIssueScreenContent`.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState

/**
 * Bottom sheet for reporting an issue on a Seerr media item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeerrReportIssueSheet(
    state: ReportIssueUiState,
    onIssueTypeSelected: (IssueType) -> Unit,
    onMessageChanged: (String) -> Unit,
    onSubjectChanged: (String) -> Unit,
    onExtraChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onReset: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Because the key is `Unit`, the effect runs `onReset` once each time the sheet enters
    // composition, not on recomposition. This clears the form left from an earlier report.
    LaunchedEffect(Unit) { onReset() }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // Only the form callbacks are passed to the content. `onReset` and `onDismissRequest` stay
        // at the sheet level.
        ReportIssueScreenContent(
            state = state,
            onIssueTypeSelected = onIssueTypeSelected,
            onMessageChanged = onMessageChanged,
            onSubmit = onSubmit,
            onSubjectChanged = onSubjectChanged,
            onExtraChanged = onExtraChanged,
        )
    }
}
