/*
 * Wraps the view model's toggleEditing call as a no-argument function value for callers.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel

class ToggleEditingAction(
    private val model: CombinedDashboardViewModel
) : () -> Unit {
    override fun invoke() {
        model.toggleEditing()
    }
}
