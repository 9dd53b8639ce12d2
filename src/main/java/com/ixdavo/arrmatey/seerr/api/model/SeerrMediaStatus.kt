package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.available
import com.ixdavo.arrmatey.shared.blocklist
import com.ixdavo.arrmatey.shared.deleted
import com.ixdavo.arrmatey.shared.partially_available
import com.ixdavo.arrmatey.shared.pending
import com.ixdavo.arrmatey.shared.processing
import com.ixdavo.arrmatey.shared.unknown
import dev.icerock.moko.resources.StringResource

/**
 * Seerr's media status, sent as a number (value). Badges pick their icon by ordinal, so the
 * order follows the values.
 */
enum class SeerrMediaStatus(val value: Int, val resource: StringResource) {
    Unknown(1, MR.strings.unknown),
    Pending(2, MR.strings.pending),
    Processing(3, MR.strings.processing),
    PartiallyAvailable(4, MR.strings.partially_available),
    Available(5, MR.strings.available),
    Blacklisted(6, MR.strings.blocklist),
    Deleted(7, MR.strings.deleted);

    companion object {
        /** The status for a value Seerr sends; null for a value it does not define. */
        fun fromValue(value: Int?): SeerrMediaStatus? = entries.firstOrNull { it.value == value }
    }
}
