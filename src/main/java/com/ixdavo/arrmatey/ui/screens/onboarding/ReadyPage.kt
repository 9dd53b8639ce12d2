/*
 * Shows the last onboarding page: a heading, one line per kind of connection with the count the
 * caller passes, and a full-width button that calls onComplete. The counts are shown as given,
 * unchecked, and the page keeps no state.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.download_clients
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.media_servers
import com.ixdavo.arrmatey.shared.onboarding_ready_subtitle
import com.ixdavo.arrmatey.shared.onboarding_ready_title
import com.ixdavo.arrmatey.shared.onboarding_services_and_clients_connected
import com.ixdavo.arrmatey.shared.onboarding_set_sail
import com.ixdavo.arrmatey.utils.mokoString

/** The last page: how much is connected, and the button that ends onboarding. */
@Composable
fun ReadyPage(
    instanceCount: Int,
    downloadClientCount: Int,
    mediaServerCount: Int,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    OnboardingPageLayout(
        title = MR.strings.onboarding_ready_title.mokoString(),
        subtitle = MR.strings.onboarding_ready_subtitle.mokoString(),
        modifier = modifier,
    ) {
        // This heading sits above the three count lines, inside the frame's spacing.
        Text(MR.strings.onboarding_services_and_clients_connected.mokoString(), style = MaterialTheme.typography.titleMedium)
        // Each line is the localized section name, a colon and the number, so zero instances reads
        // as that name followed by ": 0".
        Text("${MR.strings.instances.mokoString()}: $instanceCount")
        Text("${MR.strings.download_clients.mokoString()}: $downloadClientCount")
        Text("${MR.strings.media_servers.mokoString()}: $mediaServerCount")
        // The button is always enabled, so onboarding can end even when every count is zero.
        Button(onClick = onComplete, modifier = Modifier.fillMaxWidth()) {
            Text(MR.strings.onboarding_set_sail.mokoString())
        }
    }
}
