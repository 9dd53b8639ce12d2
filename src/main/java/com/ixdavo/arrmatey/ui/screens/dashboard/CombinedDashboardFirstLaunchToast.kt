/*
 * When the caller's flag asks for it, shows a long toast with the dashboard first-launch string,
 * then records in the default preferences store that the dashboard was seen.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.shared.dashboard_first_launch
import com.ixdavo.arrmatey.datastore.markDashboardAsSeen

suspend fun firstLaunchToast(
    context: Context,
    moko: MokoStrings,
    viewModel: CombinedDashboardViewModel,
    showFirstLaunchToast: MutableState<Boolean>
) {
    if (!showFirstLaunchToast.value) {
        return
    }

    val message = moko.getString(MR.strings.dashboard_first_launch)
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    // This function never writes showFirstLaunchToast, so its value stays true after the call.
    viewModel.defaultPreferencesStore.markDashboardAsSeen()
}
