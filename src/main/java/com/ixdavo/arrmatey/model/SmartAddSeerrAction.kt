package com.ixdavo.arrmatey.model

import kotlinx.serialization.Serializable

/** What adding a title that has a pending Seerr request does to that request: ask each time, approve or decline. */
@Serializable
enum class SmartAddSeerrAction {
    Ask,
    Approve,
    Decline,
}
