/*
 * Shows a full-width card announcing an app update, with the latest version and, in parentheses,
 * the current one. The card is clickable only when a non-blank release URL exists, and tapping it
 * opens that link through the context. An extra browser icon appears under the same condition, so
 * the visible hint matches whether the card reacts to taps.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.Update
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.instances.model.UpdateInfo
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.app_update
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.openLink

@Composable
fun UpdateCard(
    info: UpdateInfo,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Null, empty and whitespace-only URLs all disable both the click handler and the browser
    // icon.
    val linkEnabled = !info.releaseUrl.isNullOrBlank()
    ContainerCard(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = linkEnabled) {
                // The URL is read and null-checked again inside the lambda; the blank check is not
                // repeated here, because a disabled clickable never calls it.
                info.releaseUrl?.let { url -> context.openLink(url) }
            },
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        )
    ) {
        Column {
            Row {
                // As the only weighted child in the row, its weight gets all width left after the
                // two fixed-size icons, whatever the 0.5 value.
                AutoSizeText(
                    mokoString(MR.strings.app_update),
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(end = 8.dp)
                )
                Icon(
                    imageVector = Icons.Default.Update,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
                if (linkEnabled) {
                    Icon(
                        imageVector = Icons.Default.OpenInBrowser,
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .padding(start = 3.dp)
                    )
                }
            }
            // Both version lines prefix "v" themselves, so the values are expected without one.
            Text("v${info.latestVersion}")
            Text("(v${info.currentVersion})")
        }
    }
}
