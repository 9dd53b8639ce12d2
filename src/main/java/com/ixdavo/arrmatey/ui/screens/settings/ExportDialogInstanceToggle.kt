/*
 * Adapts a checkbox change handler to a per-instance toggle: the checked value is ignored and
 * onToggle receives only this instance's id.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import com.ixdavo.arrmatey.instances.model.Instance

internal class ExportDialogInstanceToggle(
    private val onToggle: (Long) -> Unit,
    private val instance: Instance
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onToggle(instance.id)
    }
}
