/*
 * Adapts a checkbox change handler to a per-integration toggle: the checked value is ignored and
 * onToggle receives only this integration's id.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration

internal class ExportDialogIntegrationToggle(
    private val onToggle: (Long) -> Unit,
    private val integration: MediaServerIntegration
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onToggle(integration.id)
    }
}
