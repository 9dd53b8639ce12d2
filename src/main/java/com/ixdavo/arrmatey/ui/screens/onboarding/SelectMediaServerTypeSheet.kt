/*
 * Shows a bottom sheet that lists every MediaServerType constant by its resource string and
 * reports the one tapped. A tap calls onDismiss first and then onSelectServerType. Dismissing the
 * sheet itself calls only onDismiss.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_media_server
import com.ixdavo.arrmatey.utils.mokoString

/** Picks the kind of media server to add; a pick closes the sheet and hands the type on. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectMediaServerTypeSheet(
    onDismiss: () -> Unit,
    onSelectServerType: (MediaServerType) -> Unit,
) {
    // Swiping the sheet away or tapping outside it reaches onDismiss with no type chosen.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // Bottom padding keeps the last row clear of the sheet's edge.
        Column(modifier = Modifier.padding(bottom = 16.dp)) {
            Text(
                MR.strings.add_media_server.mokoString(),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // Rows follow the enum's declaration order, so a new constant with a resource shows up
            // here with no change to this code.
            MediaServerType.entries.forEach { type ->
                ListItem(
                    headlineContent = { Text(type.resource.mokoString()) },
                    modifier = Modifier.clickable {
                        // On every tap the dismiss runs before the type is handed on.
                        onDismiss()
                        onSelectServerType(type)
                    },
                )
            }
        }
    }
}
