/*
 * Shows a yes/no confirmation before a season's files are deleted, with the season number filled
 * into the delete_season title and no body text. It keeps no state: the caller shows it and acts
 * on whichever of the two callbacks fires.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.delete_season
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.mokoString

/** Asks before the files of season [seasonNumber] are deleted: yes deletes, no (or leaving) keeps them. */
@Composable
fun ConfirmDeleteSeasonDialog(
    seasonNumber: Int,
    onDeleteAction: () -> Unit,
    onDismissAction: () -> Unit,
) {
    // The seasonNumber is passed as the string's format argument, so 2 puts 2 into the title. Back
    // or a tap outside calls onDismissAction, the same as no.
    AlertDialog(
        onDismissRequest = onDismissAction,
        title = { Text(mokoString(MR.strings.delete_season, seasonNumber)) },
        confirmButton = { TextButton(onClick = onDeleteAction) { Text(mokoString(MR.strings.yes)) } },
        dismissButton = { TextButton(onClick = onDismissAction) { Text(mokoString(MR.strings.no)) } },
    )
}
