/*
 * Renders the issue report form purely from ReportIssueUiState. Every field shows what the state
 * holds and every edit goes straight to a callback, so the caller does all parsing and storage.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.episode
import com.ixdavo.arrmatey.shared.message
import com.ixdavo.arrmatey.shared.report_issue
import com.ixdavo.arrmatey.shared.season
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The issue report form of [SeerrReportIssueSheet]: what the issue is about ([IssueType]), the
 * season and episode it concerns (numbers, empty for none, [onSubjectChanged] and
 * [onExtraChanged]), its message, and Submit once there is a message.
 */
@Composable
fun ReportIssueScreenContent(
    state: ReportIssueUiState,
    onIssueTypeSelected: (IssueType) -> Unit,
    onMessageChanged: (String) -> Unit,
    onSubmit: () -> Unit,
    onSubjectChanged: (String) -> Unit,
    onExtraChanged: (String) -> Unit,
) {
    // The whole form scrolls, so the multi-line message and Submit stay reachable on short screens
    // or with the keyboard open.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(mokoString(MR.strings.report_issue), style = MaterialTheme.typography.titleLarge)
        // FlowRow wraps the chips onto further lines when they don't fit in one row.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // There is one chip per IssueType entry, selected when it equals state.issueType.
            // Tapping any chip, even the selected one, just reports that type; there is no
            // deselect.
            IssueType.entries.forEach { type ->
                FilterChip(
                    selected = state.issueType == type,
                    onClick = { onIssueTypeSelected(type) },
                    label = { Text(mokoString(type.label)) },
                )
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The field shows problemSeason as text, or nothing when it is null, and hands the raw
            // text to onSubjectChanged. Input that the handler does not store in problemSeason
            // does not stay on screen. The number keyboard is only a hint and doesn't block other
            // characters.
            OutlinedTextField(
                value = state.problemSeason?.toString().orEmpty(),
                onValueChange = onSubjectChanged,
                label = { Text(mokoString(MR.strings.season)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
            // The episode field works the same way, through problemEpisode and onExtraChanged.
            OutlinedTextField(
                value = state.problemEpisode?.toString().orEmpty(),
                onValueChange = onExtraChanged,
                label = { Text(mokoString(MR.strings.episode)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                modifier = Modifier.weight(1f),
            )
        }
        // The message field is at least three lines tall and grows with the text.
        OutlinedTextField(
            value = state.message,
            onValueChange = onMessageChanged,
            label = { Text(mokoString(MR.strings.message)) },
            minLines = 3,
            modifier = Modifier.fillMaxWidth(),
        )
        // Submit is enabled once the message has a non-whitespace character; the season, episode
        // and issue type are not checked here.
        Button(onClick = onSubmit, enabled = state.message.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
            `ComposableSingletons$SeerrReportIssueSheetKt`.`_lambda$_94530192`(this, currentComposer, 0)
        }
    }
}
