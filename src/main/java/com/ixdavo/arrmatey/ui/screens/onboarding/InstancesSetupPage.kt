/*
 * Lays out the manual-setup onboarding page from three lists the caller supplies, one per kind of
 * connection, and three callbacks that open each kind's add flow. InstancesSetupPage turns every
 * list into pairs of label and type name. It passes each pair list, with its button text and
 * callback, to the private ConnectedSection, which draws a heading, one list item per pair and an
 * add button. The page keeps no state of its own, so what it shows changes only when the caller
 * passes new lists in.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_download_client
import com.ixdavo.arrmatey.shared.add_media_server
import com.ixdavo.arrmatey.shared.download_clients
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.media_servers
import com.ixdavo.arrmatey.shared.onboarding_add_instance
import com.ixdavo.arrmatey.shared.onboarding_instances_empty
import com.ixdavo.arrmatey.shared.onboarding_instances_subtitle
import com.ixdavo.arrmatey.shared.onboarding_instances_title
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Manual setup: what is connected so far, by kind, with a button to add each kind. Each list is
 * shown as it comes from the stored rows, so a new row appears as soon as its sheet saves it.
 */
@Composable
fun InstancesSetupPage(
    instances: List<Instance>,
    downloadClients: List<DownloadClient>,
    mediaServerConfigs: List<MediaServerIntegration>,
    onAddInstance: () -> Unit,
    onAddDownloadClient: () -> Unit,
    onAddMediaServer: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shared frame supplies the title, the subtitle and the scrolling, so the hint and the
    // three sections below are its stacked children.
    OnboardingPageLayout(
        title = MR.strings.onboarding_instances_title.mokoString(),
        subtitle = MR.strings.onboarding_instances_subtitle.mokoString(),
        modifier = modifier,
    ) {
        // The empty-state hint shows only when all three lists are empty; once any one has a row
        // it disappears, while the three sections are drawn in every case.
        if (instances.isEmpty() && downloadClients.isEmpty() && mediaServerConfigs.isEmpty()) {
            Text(
                MR.strings.onboarding_instances_empty.mokoString(),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // Each row is the stored label over the enum constant's name exactly as declared, so the
        // type line is not run through the string resources.
        ConnectedSection(
            MR.strings.instances.mokoString(),
            instances.map { it.label to it.type.name },
            MR.strings.onboarding_add_instance.mokoString(),
            onAddInstance,
        )
        ConnectedSection(
            MR.strings.download_clients.mokoString(),
            downloadClients.map { it.label to it.type.name },
            MR.strings.add_download_client.mokoString(),
            onAddDownloadClient,
        )
        // Media servers read their kind from serverType rather than type; the pair shape is
        // otherwise the same as in the two sections above.
        ConnectedSection(
            MR.strings.media_servers.mokoString(),
            mediaServerConfigs.map { it.label to it.serverType.name },
            MR.strings.add_media_server.mokoString(),
            onAddMediaServer,
        )
    }
}

/**
 * A section is a title, one row per pair in list order, then the add button; an empty list leaves
 * just the title and the button.
 */
@Composable
private fun ConnectedSection(title: String, rows: List<Pair<String, String>>, addLabel: String, onAdd: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        rows.forEach { (label, type) ->
            ListItem(headlineContent = { Text(label) }, supportingContent = { Text(type) })
        }
        // The button calls onAdd with no argument, so which sheet opens depends entirely on the
        // callback the page passed in.
        OutlinedButton(onClick = onAdd) {
            Icon(Icons.Filled.Add, contentDescription = null)
            Text(addLabel)
        }
    }
}
