/*
 * Shows a centred title and description telling the user that no media server is configured yet.
 * It has no actions and reads no state.
 */
package com.ixdavo.arrmatey.ui.components.mediaserver

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_media_servers_configured
import com.ixdavo.arrmatey.shared.no_media_servers_description
import com.ixdavo.arrmatey.utils.mokoString

/** What the media library shows while no media server is configured. */
@Composable
fun MediaServerEmptyConfigView(modifier: Modifier = Modifier) {
    // Padding is added after the caller's modifier, so the 24 dp sits inside whatever size the
    // caller sets.
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title uses `titleMedium` and the description `bodyMedium`, 8 dp apart.
        Text(mokoString(MR.strings.no_media_servers_configured), style = MaterialTheme.typography.titleMedium)
        Text(mokoString(MR.strings.no_media_servers_description), style = MaterialTheme.typography.bodyMedium)
    }
}
