/*
 * Shows the requests attached to a RequestMediaDetails in a modal bottom sheet, each as a compact
 * card followed by its action buttons. It draws nothing unless the sheet is flagged shown and
 * details are present. Approve and delete only forward the chosen MediaRequest to the caller,
 * which does the work and drives isLoading. The sheet keeps no state beyond its scroll position.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.approve
import com.ixdavo.arrmatey.shared.delete_request
import com.ixdavo.arrmatey.ui.screens.dashboard.CompactRequestCard
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The requests that Seerr's record of the shown title ([requests]) holds, newest first, each with
 * who asked and its status; a pending one is approved there when [showApproveRequestButton], and
 * each can be deleted. While [isLoading] the buttons are off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeerrViewRequestSheetHost(
    isSheetShown: Boolean,
    requests: RequestMediaDetails?,
    isLoading: Boolean,
    onApproveRequest: (MediaRequest) -> Unit,
    onDeleteRequest: (MediaRequest) -> Unit,
    onSheetClose: () -> Unit,
    showApproveRequestButton: Boolean,
) {
    // Both conditions gate the sheet, so setting requests to null removes it even while
    // isSheetShown stays true.
    if (!isSheetShown || requests == null) return
    ModalBottomSheet(onDismissRequest = onSheetClose) {
        // The column scrolls, so a long list of requests stays reachable inside the sheet. The
        // bottom padding keeps the last row of buttons off the sheet's edge.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Requests are sorted by id, highest first. A null mediaInfo or request list yields a
            // sheet with no cards. Each card gets the whole details object beside its request, and
            // its own click does nothing.
            requests.mediaInfo()?.requests.orEmpty().sortedByDescending { it.id }.forEach { request ->
                CompactRequestCard(MediaRequestPackage(request, requests, null), onClick = {})
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Approve appears only when the caller allows it and the request's status
                    // equals the Pending status value. Delete is offered for every request
                    // regardless of status.
                    if (showApproveRequestButton && request.status == RequestStatus.Pending.value) {
                        // While isLoading, both this button and delete are disabled, so an action
                        // already in progress can't be fired again from the sheet.
                        OutlinedButton(onClick = { onApproveRequest(request) }, enabled = !isLoading) { Text(mokoString(MR.strings.approve)) }
                    }
                    TextButton(onClick = { onDeleteRequest(request) }, enabled = !isLoading) { Text(mokoString(MR.strings.delete_request)) }
                }
            }
        }
    }
}
