/*
 * Picks a title from the kind of failure, then stacks the title, the caller's message and two
 * buttons in a centred column with 24dp padding. The view does no retrying itself; it only
 * forwards the button clicks to onBack and onRetry.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.shared.error_network_title
import com.ixdavo.arrmatey.shared.error_timeout_title
import com.ixdavo.arrmatey.shared.retry
import com.ixdavo.arrmatey.utils.mokoString

/** A load that failed: a title for the kind of failure, its message, and back and retry. */
@Composable
fun ErrorView(
    errorType: HttpErrorType,
    message: String,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Network and Timeout get their own titles. Every other HttpErrorType falls through to the
    // generic title, so a new kind renders without changes here.
    val title = when (errorType) {
        HttpErrorType.Network -> MR.strings.error_network_title
        HttpErrorType.Timeout -> MR.strings.error_timeout_title
        else -> MR.strings.error_generic_title
    }
    Column(
        modifier = modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = mokoString(title), style = MaterialTheme.typography.titleMedium)
        // The message is shown exactly as passed, centred and in the muted onSurfaceVariant
        // colour.
        Text(
            text = message,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        // The buttons sit 8dp apart: back first as the outlined one, then retry as the filled one.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = onBack) { Text(mokoString(MR.strings.back)) }
            Button(onClick = onRetry) { Text(mokoString(MR.strings.retry)) }
        }
    }
}
