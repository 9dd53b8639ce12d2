/*
 * Draws the top bar used while downloads are being selected. It shows how many are selected, a
 * close button and a toggle for selecting all. All three actions go to caller callbacks, and
 * `allSelected` only changes the toggle's icon and label.
 */
package com.ixdavo.arrmatey.ui.components.downloads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.none
import com.ixdavo.arrmatey.shared.select_all
import com.ixdavo.arrmatey.shared.selected_count
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The bar shown instead of the search bar while downloads are selected: how many, close (leaves
 * selection) and select all (or none, when all are selected).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadSelectionTopBar(
    count: Int,
    onClose: () -> Unit,
    onSelectAll: () -> Unit,
    allSelected: Boolean,
) {
    // `count` is passed twice: once to choose the plural form and once as the number inside the
    // text. For example, 1 gives the singular text with "1".
    TopAppBar(
        title = { Text(text = mokoPlural(MR.plurals.selected_count, count, count)) },
        navigationIcon = {
            IconButton(onClick = onClose) {
                // The close icon has no content description, so screen readers announce only the
                // button.
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = onSelectAll) {
                // Both icons call the same `onSelectAll`; clearing the selection when all are
                // selected is left to the caller.
                if (allSelected) {
                    Icon(imageVector = Icons.Default.Deselect, contentDescription = mokoString(MR.strings.none))
                } else {
                    Icon(imageVector = Icons.Default.SelectAll, contentDescription = mokoString(MR.strings.select_all))
                }
            }
        },
    )
}
