/*
 * Fills the available space with a vertically centred column: one message about missing monitoring
 * instances, then one add button per monitoring type. Unlike the single-type placeholder, it draws
 * no icon, and each button is labelled with its type's display name instead of a generic add
 * label.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitoring
import com.ixdavo.arrmatey.shared.no_type_instances_message
import com.ixdavo.arrmatey.utils.mokoString

/** The monitoring tab without a playback monitor: a way to add a Tautulli or a Tracearr instance. */
@Composable
fun NoMonitoringInstanceView(modifier: Modifier = Modifier) {
    val navigationManager = getNavigationManager()
    // `fillMaxSize` together with `CenterVertically` spacing centres the whole group on the screen
    // instead of stacking it at the top.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
    ) {
        Text(
            text = mokoString(MR.strings.no_type_instances_message, mokoString(MR.strings.monitoring)),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // The order is fixed, with Tautulli's button above Tracearr's. Offering another monitor
        // type means adding it to this list.
        for (type in listOf(InstanceType.Tautulli, InstanceType.Tracearr)) {
            Button(onClick = { navigationManager.openNewInstanceScreen(type) }) { Text(type.displayName) }
        }
    }
}
