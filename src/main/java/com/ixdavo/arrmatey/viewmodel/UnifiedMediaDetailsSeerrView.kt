package com.ixdavo.arrmatey.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.usecase.invoke
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/** Opens the sheet of the shown title's own requests. */
fun UnifiedMediaDetailsViewModel.showSeerrView() {
    _isViewRequestSheetVisible.value = true
}

fun UnifiedMediaDetailsViewModel.dismissSeerrView() {
    _isViewRequestSheetVisible.value = false
}

/** Approves [request] as it stands; once Seerr has it, the title is read again. */
fun UnifiedMediaDetailsViewModel.approveSeerrRequest(request: MediaRequest) =
    seerrRequestAction { updateSeerrRequestStatus(it, request, approve = true) }

/** Deletes [request] from Seerr; once gone, the title is read again. */
fun UnifiedMediaDetailsViewModel.removeSeerrRequest(request: MediaRequest) =
    seerrRequestAction { deleteSeerrRequest(it, request) }

/** Removes the title's file from the service it was requested on; once done, the title is read again. */
fun UnifiedMediaDetailsViewModel.removeRequestFiles() {
    val mediaId = seerrMediaId ?: return
    seerrRequestAction { removeSeerrMediaFile(it, mediaId, false) }
}

/** Clears Seerr's data of the title; once done, the title is read again. */
fun UnifiedMediaDetailsViewModel.clearData() {
    val mediaId = seerrMediaId ?: return
    seerrRequestAction { clearSeerrMediaData(it, mediaId) }
}

/** Marks the title available on Seerr; once done, the title is read again. */
fun UnifiedMediaDetailsViewModel.markAsAvailable() {
    val mediaId = seerrMediaId ?: return
    seerrRequestAction { markSeerrMediaAsAvailable(it, mediaId, false) }
}

private fun UnifiedMediaDetailsViewModel.seerrRequestAction(action: suspend (SeerrInstanceRepository) -> NetworkResult<*>) {
    viewModelScope.launch {
        val repository = instanceHandler.seerrRepositoryFlow.firstOrNull() ?: return@launch
        _isAddOrRequestInProgress.value = true
        if (action(repository) is NetworkResult.Success) load()
        _isAddOrRequestInProgress.value = false
    }
}
