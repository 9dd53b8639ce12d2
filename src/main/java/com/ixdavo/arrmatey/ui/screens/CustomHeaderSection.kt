/*
 * Edits a connection's custom headers without keeping any state of its own. Each edit builds a new
 * list from [headers] and hands it to [onHeadersChange], and the caller's new list then drives the
 * next composition. Rows are matched to headers purely by their index in the list. The restriction
 * chips and the SSID chips only add to a row when [localNetworkEnabled] is on.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.instances.model.HeaderRestrictionType
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.custom_headers
import com.ixdavo.arrmatey.shared.header_name
import com.ixdavo.arrmatey.shared.header_value
import com.ixdavo.arrmatey.shared.remove
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The custom headers of a connection: a name and value for each, removable, and a button that
 * adds an empty one. With the local network on, each header also says when it is sent: always,
 * only away from the local networks, or only on the chosen ones of [ssids].
 */
@Composable
fun CustomHeaderSection(
    headers: List<InstanceHeader>,
    onHeadersChange: (List<InstanceHeader>) -> Unit,
    ssids: List<String>,
    localNetworkEnabled: Boolean,
) {
    // Copies the list, swaps in one header at the given index, and passes the copy on. The list it
    // was given is never changed. For example, replace(1, h) on [a, b, c] passes [a, h, c]. The
    // index comes from forEachIndexed in the same composition, so it is in range.
    fun replace(index: Int, header: InstanceHeader) = onHeadersChange(headers.toMutableList().also { it[index] = header })

    // Headers are spaced 8.dp apart, under the section's title.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(mokoString(MR.strings.custom_headers), style = MaterialTheme.typography.titleMedium)
        // Each header's row and chips are bound to its position, not to an identity.
        headers.forEachIndexed { index, header ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name field's edits go through replace at this row's index.
                AMOutlinedTextField(
                    value = header.key,
                    onValueChange = ArrConfigurationHeaderUpdate({ replace(index, it) }, header, 0),
                    modifier = Modifier.weight(1f),
                    label = mokoString(MR.strings.header_name),
                )
                // The value field's edits also go through replace at this row's index, the same
                // way as the name field.
                AMOutlinedTextField(
                    value = header.value,
                    onValueChange = ArrConfigurationHeaderUpdate({ replace(index, it) }, header, 1),
                    modifier = Modifier.weight(1f),
                    label = mokoString(MR.strings.header_value),
                )
                // Removal keeps every index except this one. For example, removing index 0 of [a,
                // b, c] passes [b, c], and the later rows move up one place.
                IconButton(onClick = { onHeadersChange(headers.filterIndexed { i, _ -> i != index }) }) {
                    Icon(Icons.Default.Delete, contentDescription = mokoString(MR.strings.remove))
                }
            }
            // When this is off, the chips are hidden, but any restriction type and SSIDs already
            // stored stay on the header unchanged.
            if (localNetworkEnabled) {
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // One chip for each restriction type, labelled with the constant's name as it
                    // stands. Exactly one is selected, the header's current type.
                    HeaderRestrictionType.entries.forEach { type ->
                        FilterChip(
                            selected = header.restrictionType == type,
                            onClick = { replace(index, header.copy(restrictionType = type)) },
                            label = { Text(type.name) },
                        )
                    }
                }
                // The SSID chips appear only for the SpecificSsids type. Switching away keeps
                // restrictedSsids as they were.
                if (header.restrictionType == HeaderRestrictionType.SpecificSsids) {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Only names in [ssids] get a chip. A stored SSID missing from that list
                        // is not shown, but stays in restrictedSsids.
                        ssids.forEach { ssid ->
                            val chosen = ssid in header.restrictedSsids
                            // A tap removes the SSID if it is chosen and adds it otherwise, so a
                            // tap never adds a name twice.
                            FilterChip(
                                selected = chosen,
                                onClick = {
                                    replace(index, header.copy(restrictedSsids = if (chosen) header.restrictedSsids - ssid else header.restrictedSsids + ssid))
                                },
                                label = { Text(ssid) },
                            )
                        }
                    }
                }
            }
        }
        // Adds a header built with InstanceHeader's defaults at the end of the list.
        TextButton(onClick = { onHeadersChange(headers + InstanceHeader()) }, content = `_lambda$_1068282267`.asContent())
    }
}
