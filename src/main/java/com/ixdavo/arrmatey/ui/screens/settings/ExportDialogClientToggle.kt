/*
 * Adapts a checkbox change handler to a per-client toggle: whatever checked value arrives,
 * onToggle receives only this client's id.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import com.ixdavo.arrmatey.downloadclient.model.DownloadClient

internal class ExportDialogClientToggle(
    private val onToggle: (Long) -> Unit,
    private val client: DownloadClient
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onToggle(client.id)
    }
}
