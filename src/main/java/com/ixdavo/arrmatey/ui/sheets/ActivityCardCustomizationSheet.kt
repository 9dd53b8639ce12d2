/*
 * Shows a bottom sheet with a title and one switch for coloured activity cards. The switch shows
 * whatever selections holds, and the sheet keeps no state of its own. The caller must pass the new
 * value after onToggle for the switch to move.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.navigationBarBottomInset
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.activity_cards
import com.ixdavo.arrmatey.shared.use_colored_activity_cards
import com.ixdavo.arrmatey.shared.use_colored_activity_cards_desc
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoString

/** How the activity cards look: coloured by their state or plain; [onToggle] flips the stored choice. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityCardCustomizationSheet(
    selections: Boolean,
    onToggle: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-open step.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // The bottom padding adds 16 dp to the navigation bar inset so the switch is not drawn
        // under the system bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = navigationBarBottomInset() + 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Text(mokoString(MR.strings.activity_cards), style = MaterialTheme.typography.titleLarge)
            // The switch's new value is ignored and onToggle is called instead, so a tap flips the
            // stored choice whatever value the switch reported.
            LabelledSwitch(
                mokoString(MR.strings.use_colored_activity_cards),
                selections,
                { onToggle() },
                description = mokoString(MR.strings.use_colored_activity_cards_desc),
            )
        }
    }
}
