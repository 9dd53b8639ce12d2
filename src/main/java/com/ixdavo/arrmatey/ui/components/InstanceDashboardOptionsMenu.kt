/*
 * Shows a more-options icon that opens a dropdown of instance actions. The remembered expanded
 * flag is the only state: the icon sets it and dismissing clears it. The items are built as label
 * and action pairs and drawn in a fixed order.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.manual_import
import com.ixdavo.arrmatey.shared.open_in_browser
import com.ixdavo.arrmatey.shared.refresh
import com.ixdavo.arrmatey.shared.run_rss_sync
import com.ixdavo.arrmatey.shared.search_all_missing
import com.ixdavo.arrmatey.shared.update_library
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The menu of an instance's dashboard: its web page, the instance-wide commands and, where the
 * instance has one, its manual import. Reset has no item yet: nothing says what it resets.
 */
@Composable
fun InstanceOptionsMenu(
    onOpenInBrowser: () -> Unit,
    onRssSync: () -> Unit,
    onRefreshDownloads: () -> Unit,
    onMissingSearch: () -> Unit,
    onUpdateLibrary: () -> Unit,
    onManualImport: (() -> Unit)?,
    onReset: () -> Unit,
) {
    // The flag is remembered per call site and starts false, so the menu is closed on first show.
    var expanded by remember { mutableStateOf(false) }
    // The Box gives the dropdown its anchor, so the menu opens at the icon button.
    Box {
        IconButton(onClick = { expanded = true }) { Icon(Icons.Default.MoreVert, contentDescription = null) }
        // Tapping outside the menu or pressing back clears expanded without running any action.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // listOfNotNull drops the manual-import pair when onManualImport is null. The menu
            // then has five items instead of six, and the others keep their order.
            listOfNotNull(
                MR.strings.open_in_browser to onOpenInBrowser,
                MR.strings.run_rss_sync to onRssSync,
                MR.strings.refresh to onRefreshDownloads,
                MR.strings.search_all_missing to onMissingSearch,
                MR.strings.update_library to onUpdateLibrary,
                onManualImport?.let { MR.strings.manual_import to it },
            ).forEach { (label, action) ->
                // Each item closes the menu before it runs.
                DropdownMenuItem(text = { Text(mokoString(label)) }, onClick = {
                    expanded = false
                    action()
                })
            }
        }
    }
}
