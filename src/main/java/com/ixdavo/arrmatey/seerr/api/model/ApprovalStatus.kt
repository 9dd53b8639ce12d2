package com.ixdavo.arrmatey.seerr.api.model

/** The decision on a pending request. */
enum class ApprovalStatus {
    Approve,
    Decline,
}
