/*
 * Wraps the CombinedDashboard composable in an object so its full argument set can be captured
 * once and drawn later by invoking the instance. The window size class, the three view models, the
 * preferences store and the strings are stored together with nineteen callbacks. Invoking the
 * instance passes all of them straight through, unchanged.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.seerr.viewmodel.RequestsViewModel
import com.ixdavo.arrmatey.utils.MokoStrings

/**
 * The callbacks differ in shape: one takes a String, two take a pair of Strings, three take Any?
 * values with or without a String, and thirteen take nothing. Each is forwarded as is.
 */
class DashboardContentHost(
    private val windowSizeClass: WindowSizeClass,
    private val model: CombinedDashboardViewModel,
    private val discoverModel: DiscoverViewModel,
    private val requestsModel: RequestsViewModel,
    private val store: DefaultPreferencesStore,
    private val strings: MokoStrings,
    private val onAction1: (String) -> Unit,
    private val onAction2: (String, String) -> Unit,
    private val onAction3: (String, String) -> Unit,
    private val onAction4: (Any?) -> Unit,
    private val onAction5: (String, Any?) -> Unit,
    private val onAction6: (Any?) -> Unit,
    private val onAction7: () -> Unit,
    private val onAction8: () -> Unit,
    private val onAction9: () -> Unit,
    private val onAction10: () -> Unit,
    private val onAction11: () -> Unit,
    private val onAction12: () -> Unit,
    private val onAction13: () -> Unit,
    private val onAction14: () -> Unit,
    private val onAction15: () -> Unit,
    private val onAction16: () -> Unit,
    private val onAction17: () -> Unit,
    private val onAction18: () -> Unit,
    private val onAction19: () -> Unit
) {
    /**
     * Adds no state or logic of its own, so it recomposes exactly as CombinedDashboard would when
     * called directly.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this order must track CombinedDashboard's parameter list;
        // swapping two callbacks of the same type would still compile.
        CombinedDashboard(
            windowSizeClass,
            model,
            discoverModel,
            requestsModel,
            store,
            strings,
            onAction1,
            onAction2,
            onAction3,
            onAction4,
            onAction5,
            onAction6,
            onAction7,
            onAction8,
            onAction9,
            onAction10,
            onAction11,
            onAction12,
            onAction13,
            onAction14,
            onAction15,
            onAction16,
            onAction17,
            onAction18,
            onAction19
        )
    }
}
