/*
 * Two function objects start a refresh on the combined dashboard view model. One resets a nullable
 * flag first, and the other refreshes only when its flag reads false.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel

class RefreshAction(
    private val model: CombinedDashboardViewModel,
    private val isRefreshing: MutableState<Boolean?>
) : () -> Unit {
    override fun invoke() {
        // The flag is set to null before the refresh call, so observers see it cleared before
        // model.refresh() runs.
        isRefreshing.value = null
        model.refresh()
    }
}

class RefreshIfIdleAction(
    private val model: CombinedDashboardViewModel,
    private val isRefreshing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only start a refresh when none is running
        if (!isRefreshing.value) {
            model.refresh()
        }
    }
}
