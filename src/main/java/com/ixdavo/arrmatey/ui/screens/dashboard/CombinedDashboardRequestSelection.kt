/*
 * Stores a tapped request, issue, queue item or stream session into the shared
 * selectedRequestForSheet state, with classId picking the expected type. There is no blocked or
 * visible gate here.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession

class CombinedDashboardRequestSelection(
    private val selectedRequestForSheet: MutableState<Any?>,
    private val classId: Byte
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (classId) {
            (0).toByte() -> {
                val request = p1 as MediaRequestPackage
                // Each call replaces the previous selection; a failed cast throws before the
                // assignment, leaving the old value in place.
                selectedRequestForSheet.value = request
            }
            (1).toByte() -> {
                val issue = p1 as MediaIssuePackage
                selectedRequestForSheet.value = issue
            }
            (2).toByte() -> {
                val item = p1 as QueueItem
                selectedRequestForSheet.value = item
            }
            else -> {
                // Every id other than 0, 1 and 2 expects a TracearrStreamSession.
                val session = p1 as TracearrStreamSession
                selectedRequestForSheet.value = session
            }
        }
    }
}
