/*
 * Adapts a checkbox change handler to a per-webpage toggle: the checked value is ignored and
 * onToggle receives only this webpage's id.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import com.ixdavo.arrmatey.webpage.model.CustomWebpage

internal class ExportDialogWebpageToggle(
    private val onToggle: (Long) -> Unit,
    private val webpage: CustomWebpage
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onToggle(webpage.id)
    }
}
