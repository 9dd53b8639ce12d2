/*
 * Renders the monitor options sheet as a composable content function for a host that supplies
 * (Composer?, Int). It holds the instance type and both callbacks, plus a changed-flags value
 * computed elsewhere. On invoke it passes them to MonitorOptionsSheet together with the caller's
 * Composer.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.ixdavo.arrmatey.instances.model.InstanceType

class ArrLibraryScreenMonitorSheet(
    private val type: InstanceType,
    private val onDismiss: () -> Unit,
    private val update: (UpdateSeriesOptions) -> Unit,
    private val changedFlags: Int,
    private val actionType: Byte
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer?, p2: Int) {
        when(actionType) {
            // The stored changedFlags reach MonitorOptionsSheet with their lowest bit forced on,
            // so 6 becomes 7 and 7 stays 7.
            0.toByte() -> MonitorOptionsSheet(
                type,
                onDismiss,
                update,
                p1,
                updateChangedFlags(changedFlags or 1)
            )
            else -> MonitorOptionsSheet(
                type,
                onDismiss,
                update,
                p1,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
