package com.ixdavo.arrmatey.seerr.state

import com.ixdavo.arrmatey.model.OperationStatus

/** The request an action (approve, decline, cancel, delete) runs or last ran on, and how it stands. */
data class RequestOperationsState(
    val requestId: Long? = null,
    val status: OperationStatus = OperationStatus.Idle,
)
