/*
 * Lists one folder level of a remote filesystem and lets the user move through it and pick a
 * folder. It holds no state: the path, items, loading flag and error all come from the caller.
 * Each tap only calls back through onItemClick, onParentClick, onSelectCurrentPath or onDismiss,
 * so the caller must fetch the next listing and pass a new currentPath. Whether the parent row
 * shows depends on a parent value. That value is the first item's reported parent, or else it is
 * derived by trimming currentPath.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.currentComposer
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.FilesystemItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.parent_folder
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The folders of [currentPath] on the service's host, with a row up to the parent folder; a tap
 * opens a folder, the parent row goes up one level ([onParentClick]), "Select folder" hands [currentPath] on.
 */
@Composable
fun FilesystemBrowserContent(
    items: List<FilesystemItem>,
    currentPath: String,
    isLoading: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onItemClick: (FilesystemItem) -> Unit,
    onParentClick: () -> Unit,
    onSelectCurrentPath: (String) -> Unit,
) {
    // The parent the service reports with the listing, else one level up from the path.
    val parent = items.firstOrNull()?.parent?.takeIf { it.isNotBlank() }
        ?: currentPath.trimEnd('/').substringBeforeLast('/', "").let { if (it.isEmpty() && currentPath.length > 1) "/" else it }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The content is a fixed composable, and labelMedium applies to any text inside it.
        ProvideTextStyle(MaterialTheme.typography.labelMedium, `ComposableSingletons$RemoteFilesystemBrowserSheetKt`.`_lambda$_555840234` as @Composable () -> Unit)
        Text(currentPath, style = MaterialTheme.typography.titleMedium)
        // The spinner shows alongside the current items rather than replacing them. Likewise an
        // error appears above the list while the items stay listed.
        if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
        error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The list is capped at 400 dp and scrolls inside that height, which keeps the buttons
        // below it visible.
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 400.dp)) {
            // The derived parent works like this: "/media/tv/" trims to "/media/tv" and gives
            // "/media", while "/media" gives "" and so becomes "/". At "/" with no reported
            // parent, the parent is "". That differs from "/", so the row still shows there.
            if (currentPath.isNotBlank() && parent != currentPath) {
                item {
                    ListItem(
                        headlineContent = { Text(mokoString(MR.strings.parent_folder)) },
                        leadingContent = { Icon(Icons.Default.ArrowUpward, contentDescription = null) },
                        modifier = Modifier.clickable(onClick = onParentClick),
                    )
                }
            }
            // Rows are keyed by path so they keep their identity across listings. Paths must be
            // unique within one listing, because LazyColumn rejects duplicate keys.
            items(items, key = { it.path }) { item ->
                ListItem(
                    headlineContent = { Text(item.name) },
                    leadingContent = { Icon(Icons.Default.Folder, contentDescription = null) },
                    modifier = Modifier.clickable { onItemClick(item) },
                )
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { `ComposableSingletons$RemoteFilesystemBrowserSheetKt`.`_lambda$_772077751`(this, currentComposer, 0) }
            // Select hands on the folder being shown, not a tapped row, and is disabled while the
            // path is blank.
            Button(onClick = { onSelectCurrentPath(currentPath) }, enabled = currentPath.isNotBlank()) {
                `ComposableSingletons$RemoteFilesystemBrowserSheetKt`.`lambda$138279751`(this, currentComposer, 0)
            }
        }
    }
}
