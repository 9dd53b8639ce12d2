package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.are_you_sure
import com.ixdavo.arrmatey.shared.clear_data_confirm
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.mokoString

/** Asks before Seerr's data of the title is cleared (Kotlin form of ConfirmClearSeerrDataDialogKt.java): yes clears it, no (or leaving) keeps it. */
@Composable
fun ConfirmClearSeerrDataDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(mokoString(MR.strings.are_you_sure)) },
        text = { Text(mokoString(MR.strings.clear_data_confirm)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(mokoString(MR.strings.yes)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.no)) } },
    )
}
