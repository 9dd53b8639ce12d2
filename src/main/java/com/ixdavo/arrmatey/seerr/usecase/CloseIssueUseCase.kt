/*
 * Builds a cold flow that resolves a Seerr issue on the selected instance, reporting progress as
 * OperationStatus values. If no repository is selected it emits an error and stops; otherwise it
 * emits InProgress, posts, then emits Success or Error.
 */
package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.client.post
import com.ixdavo.networking.onError
import com.ixdavo.networking.onSuccess
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class CloseIssueUseCase(val instanceManager: InstanceManager) {
    operator fun invoke(issueId: Long) = flow {
        // firstOrNull takes only the current selection, so later instance switches do not affect
        // this call.
        val repository = instanceManager.selectedSeerrRepository.firstOrNull()
        if (repository == null) {
            emit(OperationStatus.Error(message = "No seerr repository selected"))
            return@flow
        }

        emit(OperationStatus.InProgress)

        // Seerr closes an issue by setting its status to resolved.
        repository.client
            .post(
                path = "issue/$issueId/resolved",
            ).onSuccess {
                emit(OperationStatus.Success())
            }.onError {
                emit(OperationStatus.Error(it.code, it.message, it.cause))
            }
    }
}
