/*
 * Error callback for a request status change: it marks that request and status as Error with the
 * given code, message and throwable, then resets it to Idle.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.model.OperationStatus.Error
import com.ixdavo.arrmatey.model.OperationStatus.Idle
import com.ixdavo.arrmatey.seerr.api.model.ApprovalStatus

import kotlinx.coroutines.delay

/**
 * As a suspend function type it can be passed wherever a code, message and throwable error
 * callback is expected.
 */
class SetRequestStatusErrorHandler(
    private val repository: SeerrInstanceRepository,
    private val requestId: Long,
    private val status: ApprovalStatus,
) : suspend (Int?, String?, Throwable?) -> Unit {
    override suspend fun invoke(
        code: Int?,
        message: String?,
        throwable: Throwable?,
    ) {
        repository.updateOperationsState(
            requestId,
            status,
            Error(
                code,
                message,
                throwable,
            ),
        )
        // Show the error briefly before returning to idle.
        delay(2000L)
        repository.updateOperationsState(requestId, status, Idle)

    }

}
