/*
 * Approves an existing media request through a repository fetched on demand, publishing progress
 * and failures on the shared status flow. On success it does not reset the status itself; it calls
 * the refresh callback instead.
 */
package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.ApprovalStatus
import com.ixdavo.networking.onError
import com.ixdavo.networking.onSuccess
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun approveRequest(
    repositoryProvider: suspend () -> SeerrInstanceRepository?,
    operationStatus: MutableStateFlow<OperationStatus>,
    requestId: Long,
    profileId: Long?,
    rootFolder: String?,
    languageProfileId: Long?,
    seasons: List<Long>?,
    onSuccessRefresh: () -> Unit
) {
    // A null repository ends the call before the status becomes InProgress, so nothing is
    // reported.
    val repository = repositoryProvider() ?: return
    operationStatus.value = OperationStatus.InProgress
    val result = repository.setRequestStatus(
        requestId,
        ApprovalStatus.Approve,
        profileId,
        rootFolder,
        languageProfileId,
        seasons
    )

    result.onSuccess {
        onSuccessRefresh()
    }.onError { code, message, throwable ->
        operationStatus.value = OperationStatus.Error(code, message, throwable)
    }
}
