/*
 * Shows a yes/no confirmation before the title's file is removed from a named service. The service
 * name is filled into the remove_from_service_confirm message under a generic are_you_sure title.
 * It keeps no state: the caller shows it and handles the two callbacks.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.are_you_sure
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.remove_from_service_confirm
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.mokoString

/** Asks before the title's file is removed from [serviceName] (Kotlin form of ConfirmDeleteSeerrFileDialogKt.java): yes removes it, no (or leaving) keeps it. */
@Composable
fun ConfirmDeleteSeerrFileDialog(
    serviceName: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The serviceName is the message's format argument, so the text names whichever service the
    // caller passes. Back or a tap outside calls onDismiss, the same as no, and the dialog never
    // hides itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(mokoString(MR.strings.are_you_sure)) },
        text = { Text(mokoString(MR.strings.remove_from_service_confirm, serviceName)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(mokoString(MR.strings.yes)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.no)) } },
    )
}
