/*
 * Shows a yes/no confirmation before an album is deleted, titled by the delete_album string with
 * no body text. It keeps no state: whether it shows is up to the caller, and each outcome is only
 * reported through the two callbacks.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.delete_album
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.mokoString

/** Asks before an album's files are deleted (Kotlin form of ConfirmDeleteAlbumDialogKt.java): yes deletes, no (or leaving) keeps them. */
@Composable
fun ConfirmDeleteAlbumDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside or pressing back calls onDismiss, the same as no. The dialog never closes
    // itself, so the caller must stop composing it after either callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(mokoString(MR.strings.delete_album)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(mokoString(MR.strings.yes)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.no)) } },
    )
}
