/*
 * Shows the empty state for when no download client is set up. It stacks a large cloud icon, a
 * title and a button, centred in the space the caller's modifier gives. The button only calls
 * `onClick`; what adding a client means is up to the caller.
 */
package com.ixdavo.arrmatey.ui.components.downloads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudQueue
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_download_client
import com.ixdavo.arrmatey.shared.no_download_clients
import com.ixdavo.arrmatey.utils.mokoString

/** No download client is set up: a cloud, the title and a button ([onClick]) to add one. */
@Composable
fun NoDownloadClientsView(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // `spacedBy(4.dp, Alignment.CenterVertically)` spaces the children and centres the group
    // vertically. The centring only shows when the modifier gives the column more height than its
    // content needs.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative, so it has no content description. The `onSurfaceVariant` tint
        // keeps it muted next to the title.
        Icon(
            imageVector = Icons.Default.CloudQueue,
            contentDescription = null,
            modifier = Modifier.size(128.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Text(text = mokoString(MR.strings.no_download_clients), style = MaterialTheme.typography.titleLarge)
        // This spacer adds to the column's own spacing. The gap between title and button is
        // therefore 4 + 4 + 4 = 12 dp, while the other gaps are 4 dp.
        Spacer(modifier = Modifier.height(4.dp))
        // The container colours replace the default button colours with the primary-container
        // pair.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
            ),
        ) {
            Text(text = mokoString(MR.strings.add_download_client))
        }
    }
}
