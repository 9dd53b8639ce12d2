/*
 * Lists the filters a library list can apply and gives each one a label from the shared MR
 * strings. Because the enum is @Serializable, a chosen filter is encoded by its constant name, so
 * renaming a constant changes what a stored filter holds.
 */
package com.ixdavo.arrmatey.compose.utils

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.continuing_only
import com.ixdavo.arrmatey.shared.downloaded
import com.ixdavo.arrmatey.shared.ended_only
import com.ixdavo.arrmatey.shared.missing
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.shared.wanted
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/** Which items of a library are shown; resource is the label of the filter menu. */
@Serializable
enum class FilterBy {
    All,
    Monitored,
    Unmonitored,
    Missing,
    Wanted,
    Downloaded,
    ContinuingOnly,
    EndedOnly;

    val resource: StringResource
        get() = when (this) {
            // The when has no else branch, so a new constant does not compile until it is given a
            // label here.
            All -> MR.strings.all
            Monitored -> MR.strings.monitored
            Unmonitored -> MR.strings.unmonitored
            Missing -> MR.strings.missing
            Wanted -> MR.strings.wanted
            Downloaded -> MR.strings.downloaded
            ContinuingOnly -> MR.strings.continuing_only
            EndedOnly -> MR.strings.ended_only
        }
}
