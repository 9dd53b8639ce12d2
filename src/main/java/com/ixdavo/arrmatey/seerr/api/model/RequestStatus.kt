package com.ixdavo.arrmatey.seerr.api.model

/** Seerr's request status, sent as a number (value). */
enum class RequestStatus(val value: Int) {
    Pending(1),
    Approved(2),
    Declined(3),
    Failed(4);

    companion object {
        /** The status for a value Seerr sends; null for any other value. */
        fun fromValue(value: Int?): RequestStatus? = entries.firstOrNull { it.value == value }
    }
}
