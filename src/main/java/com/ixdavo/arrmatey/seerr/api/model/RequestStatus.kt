package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.approved
import com.ixdavo.arrmatey.shared.declined
import com.ixdavo.arrmatey.shared.failed
import com.ixdavo.arrmatey.shared.pending
import dev.icerock.moko.resources.StringResource

/** Seerr's request status, sent as a number (value). */
enum class RequestStatus(val value: Int, val resource: StringResource) {
    Pending(1, MR.strings.pending),
    Approved(2, MR.strings.approved),
    Declined(3, MR.strings.declined),
    Failed(4, MR.strings.failed);

    companion object {
        /** The status for a value Seerr sends; null for any other value. */
        fun fromValue(value: Int?): RequestStatus? = entries.firstOrNull { it.value == value }
    }
}
