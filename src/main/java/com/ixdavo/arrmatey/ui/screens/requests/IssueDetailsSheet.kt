/*
 * Shows one issue in a modal bottom sheet where the user can comment on it or close it. The sheet
 * reads the issue and the status of the last operation from IssueDetailsViewModel flows, so the
 * status chip and the comment list follow the model after each action. Clicks launch the model's
 * suspend calls in a composition scope. Once a call returns, the click reads the operation status
 * to decide whether to clear the field or notify the caller. While any operation is in progress,
 * the field and both buttons are disabled.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.Comment
import com.ixdavo.arrmatey.seerr.api.model.IssueStatus
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.viewmodel.IssueDetailsViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.close
import com.ixdavo.arrmatey.shared.comment
import com.ixdavo.arrmatey.shared.comments
import com.ixdavo.arrmatey.shared.submit
import com.ixdavo.arrmatey.ui.screens.dashboard.title
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * One issue in a sheet: its title and status, its comments (the first, the report, leads), a field
 * for a new comment and, while the issue is open, the button that resolves it; [onAction] runs once
 * it is resolved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IssueDetailsSheet(
    issue: MediaIssuePackage,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    viewModel: IssueDetailsViewModel? = null,
) {
    // A model passed in is used as is; otherwise one is injected with this issue as its parameter,
    // so the injected model starts from the same issue the sheet was opened with.
    val model = viewModel ?: koinInject<IssueDetailsViewModel> { parametersOf(issue) }
    val current by model.issue.collectAsStateWithLifecycle()
    val status by model.operationStatus.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    var message by remember { mutableStateOf("") }
    val busy = status is OperationStatus.InProgress
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The title comes from the issue passed in, while the status and the comments come
                // from the model's current value.
                Text(issue.details.title(), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
                IssueStatusChip(current, Modifier)
            }
            Text(mokoString(MR.strings.comments), style = MaterialTheme.typography.titleMedium)
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.weight(1f, fill = false)) {
                // Sorting by id puts the lowest id, the report, first; keying rows by id keeps
                // each row's state when comments are added.
                items(current.comments.sortedBy { it.id }, key = { it.id }) { IssueDetailsSheetContent(it) }
            }
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                label = { Text(mokoString(MR.strings.comment)) },
                enabled = !busy,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(
                    onClick = {
                        val text = message
                        scope.launch {
                            // The text was captured at click time, so edits made while the call
                            // runs don't change what is sent.
                            model.addComment(text)
                            // This is read after addComment returns, and only a Success status
                            // clears the field, so on an error the typed text stays for another
                            // try.
                            if (model.operationStatus.value is OperationStatus.Success) message = ""
                        }
                    },
                    enabled = !busy && message.isNotBlank(),
                ) { Text(mokoString(MR.strings.submit)) }
                // The close button exists only while the issue's status maps to Open; once the
                // model's issue carries another status, it disappears.
                if (IssueStatus.fromValue(current.status) == IssueStatus.Open) {
                    TextButton(
                        onClick = {
                            scope.launch {
                                model.closeIssue(current.id)
                                // onAction runs only when the close ended in Success; an error
                                // leaves the caller uninformed and the error in the model's
                                // status.
                                if (model.operationStatus.value is OperationStatus.Success) onAction()
                            }
                        },
                        enabled = !busy,
                    ) { Text(mokoString(MR.strings.close)) }
                }
            }
        }
    }
}

/** One comment: who wrote it, then its text. */
@Composable
fun IssueDetailsSheetContent(comment: Comment) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        comment.user?.let {
            // A comment without a user gets no name line; with a user, displayName is preferred,
            // then username, then an empty string.
            Text(it.displayName ?: it.username.orEmpty(), style = MaterialTheme.typography.labelLarge)
        }
        Text(comment.message, style = MaterialTheme.typography.bodyMedium)
    }
}
