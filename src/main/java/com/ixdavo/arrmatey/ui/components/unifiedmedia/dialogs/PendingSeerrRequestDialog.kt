/*
 * Shows a confirmation sheet for a pending Seerr request, offering approve or decline plus a
 * "don't show again" switch. Both buttons pass their action and the switch's current value to
 * onAction, while dismissing the sheet goes only to onDismiss. The switch state lives in this
 * composable alone.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.sheets.ArrConfirmationSheet
import com.ixdavo.arrmatey.utils.mokoString

@Composable
fun PendingSeerrRequestDialog(
    onAction: (SmartAddSeerrAction, Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    // Starts unchecked, and remember keeps it across recompositions but not after the sheet leaves
    // composition.
    var doNotShowAgain by remember { mutableStateOf(false) }

    // Dismissing the sheet never reports the switch, so a checked switch is lost unless a button
    // is pressed.
    ArrConfirmationSheet(
        onDismiss = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onAction(SmartAddSeerrAction.Approve, doNotShowAgain)
                },
                modifier = Modifier.weight(1f)
            ) {
                Text(text = mokoString(MR.strings.approve))
            }
        },
        headline = mokoString(MR.strings.smart_add_seerr_title),
        supportingText = mokoString(MR.strings.smart_add_seerr_message),
        dismissButton = {
            FilledTonalButton(
                onClick = {
                    onAction(SmartAddSeerrAction.Decline, doNotShowAgain)
                },
                modifier = Modifier.weight(1f)
            ) {
                Text(text = mokoString(MR.strings.decline))
            }
        },
        additionalContent = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Taking the leftover width keeps the Switch pinned at the row's end, however long
                // the texts are.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = mokoString(MR.strings.pending_request_hide_dialog_title))
                    Text(text = mokoString(MR.strings.pending_request_hide_dialog_message))
                }
                // The switch only updates local state, and onAction reads it at click time.
                Switch(
                    checked = doNotShowAgain,
                    onCheckedChange = { doNotShowAgain = it }
                )
            }
        },
    )
}
