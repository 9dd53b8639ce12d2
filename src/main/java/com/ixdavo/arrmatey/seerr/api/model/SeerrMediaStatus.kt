package com.ixdavo.arrmatey.seerr.api.model

/**
 * Seerr's media status, sent as a number (value). Badges pick their icon by ordinal, so the
 * order follows the values.
 */
enum class SeerrMediaStatus(val value: Int) {
    Unknown(1),
    Pending(2),
    Processing(3),
    PartiallyAvailable(4),
    Available(5),
    Blacklisted(6),
    Deleted(7);

    companion object {
        /** The status for a value Seerr sends; null for a value it does not define. */
        fun fromValue(value: Int?): SeerrMediaStatus? = entries.firstOrNull { it.value == value }
    }
}
