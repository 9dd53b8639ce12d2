/*
 * Two composables with the same parameters pass the icon, label, click handler, enabled flag and
 * selected flag, unchanged, to a selection action item.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.ixdavo.arrmatey.ui.components.downloads.DownloadSelectionActionItem

@Composable
internal fun SelectionActionItemContent(
    vector: ImageVector,
    s: String,
    onClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
) {
    // The arguments are positional, so their order must match the callee's parameter order.
    SelectionActionItem(
        vector,
        s,
        onClick,
        enabled,
        selected,
    )
}

@Composable
internal fun DownloadSelectionActionItemContent(
    vector: ImageVector,
    s: String,
    onClick: () -> Unit,
    enabled: Boolean,
    selected: Boolean,
) {
    // This variant targets the downloads component's DownloadSelectionActionItem instead of
    // SelectionActionItem.
    DownloadSelectionActionItem(
        vector,
        s,
        onClick,
        enabled,
        selected,
    )
}
