/*
 * Draws a centred placeholder for one instance type: the type's icon, a message built from the
 * type's display name, and a button that opens the new-instance screen for that same type. The
 * icon, the message and the button's target all come from the single `instanceType` argument, so
 * the view needs no other state.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.ixdavo.arrmatey.shared.add_instance
import com.ixdavo.arrmatey.shared.no_type_instances_message
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource

/** Shown where a screen needs an instance of [instanceType] and none is set up: a way to add one. */
@Composable
fun NoInstanceView(instanceType: InstanceType, modifier: Modifier = Modifier) {
    // Fetched here during composition and captured by the button's click lambda. It is not looked
    // up again at tap time.
    val navigationManager = getNavigationManager()
    Column(
        modifier = modifier.padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The image is decorative: `contentDescription` is null, so screen readers skip it and the
        // message text below carries the meaning.
        Image(painter = painterResource(instanceType.icon), contentDescription = null, modifier = Modifier.size(64.dp))
        Text(
            text = mokoString(MR.strings.no_type_instances_message, instanceType.displayName),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        Button(onClick = { navigationManager.openNewInstanceScreen(instanceType) }) {
            Text(mokoString(MR.strings.add_instance))
        }
    }
}
