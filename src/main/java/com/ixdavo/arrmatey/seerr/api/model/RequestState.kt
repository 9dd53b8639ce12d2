/*
 * Pairs each request list filter with the string Seerr takes as its filter parameter and the label
 * the app shows; each value is the entry name in lower case.
 */
package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.approved
import com.ixdavo.arrmatey.shared.available
import com.ixdavo.arrmatey.shared.completed
import com.ixdavo.arrmatey.shared.declined
import com.ixdavo.arrmatey.shared.failed
import com.ixdavo.arrmatey.shared.pending
import com.ixdavo.arrmatey.shared.processing
import com.ixdavo.arrmatey.shared.unavailable
import dev.icerock.moko.resources.StringResource

/** The request list filters; [value] is Seerr's `filter` parameter. */
enum class RequestState(val value: String, val resource: StringResource) {
    All("all", MR.strings.all),
    Pending("pending", MR.strings.pending),
    Approved("approved", MR.strings.approved),
    Processing("processing", MR.strings.processing),
    Available("available", MR.strings.available),
    Unavailable("unavailable", MR.strings.unavailable),
    Failed("failed", MR.strings.failed),
    Declined("declined", MR.strings.declined),
    /**
     * Completed has no counterpart in RequestStatus or SeerrMediaStatus; it exists only as a
     * filter string.
     */
    Completed("completed", MR.strings.completed),
}
