package com.ixdavo.arrmatey.model

/** The state of a user-started operation (add, edit, search, delete, test) as the UI shows it. */
sealed interface OperationStatus {
    data object Idle : OperationStatus

    data object InProgress : OperationStatus

    data class Success(val message: String? = null) : OperationStatus

    data class Error(
        val code: Int? = null,
        val message: String?,
        val cause: Throwable? = null,
    ) : OperationStatus
}
