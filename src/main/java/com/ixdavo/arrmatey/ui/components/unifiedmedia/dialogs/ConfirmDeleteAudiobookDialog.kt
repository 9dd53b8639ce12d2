/*
 * Shows a confirm/cancel dialog before an audiobook's files are deleted, with the same title and
 * message strings as the movie dialog. It keeps no state: the caller decides when it shows, and
 * the choice only comes back through the two callbacks.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.confirm
import com.ixdavo.arrmatey.shared.confirm_delete
import com.ixdavo.arrmatey.shared.confirm_delete_file
import com.ixdavo.arrmatey.utils.mokoString

/** Asks before an audiobook's files are deleted (Kotlin form of ConfirmDeleteAudiobookDialogKt.java): confirm deletes, cancel (or leaving) keeps them. */
@Composable
fun ConfirmDeleteAudiobookDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Back or a tap outside reports onDismiss, the same as cancel. Nothing here hides the dialog,
    // so the caller must remove it after onConfirm as well as after onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(mokoString(MR.strings.confirm_delete)) },
        text = { Text(mokoString(MR.strings.confirm_delete_file)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(mokoString(MR.strings.confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.cancel)) } },
    )
}
