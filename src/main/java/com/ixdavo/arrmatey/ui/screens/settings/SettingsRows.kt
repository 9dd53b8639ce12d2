package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration

// The rows of the integrations settings: a section's header, a link, a switch and a media server.

/** A section title that stays on top of the list while its rows scroll under it. */
@Composable
fun SettingsSectionHeader(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/** A title between groups, [verticalPadding] above and below it. */
@Composable
fun SettingsHeaderItem(header: String, verticalPadding: Dp) {
    Text(
        text = header,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = verticalPadding),
    )
}

/** A row that opens something. */
@Composable
fun SettingsLink(text: String, picture: ImageVector, onClick: () -> Unit, trailing: @Composable () -> Unit) {
    ListItem(
        headlineContent = { Text(text) },
        leadingContent = { Icon(picture, contentDescription = null) },
        trailingContent = trailing,
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/**
 * A row with a switch; a click anywhere on the row flips it. A disabled row takes no clicks.
 * [enablePulse] would draw attention to the row; no caller asks for it.
 */
@Composable
fun SettingsSwitch(
    title: String,
    supportingText: String? = null,
    picture: ImageVector,
    checked: Boolean,
    enabled: Boolean = true,
    @Suppress("UNUSED_PARAMETER") enablePulse: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = supportingText?.let { { Text(it) } },
        leadingContent = { Icon(picture, contentDescription = null) },
        trailingContent = { Switch(checked = checked, onCheckedChange = null, enabled = enabled) },
        modifier = Modifier.clickable(enabled = enabled, role = Role.Switch) { onCheckedChange(!checked) },
    )
}

/** A configured media server: its name and its address. */
@Composable
fun MediaServerRow(config: MediaServerIntegration) {
    ListItem(
        headlineContent = { Text(config.label) },
        supportingContent = { Text(config.url) },
        overlineContent = { Text(config.serverType.displayName) },
    )
}
