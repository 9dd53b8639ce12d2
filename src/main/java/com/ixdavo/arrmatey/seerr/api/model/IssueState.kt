/*
 * Maps each issue list filter to the string Seerr expects and the label shown for it.
 */
package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.closed
import com.ixdavo.arrmatey.shared.open
import dev.icerock.moko.resources.StringResource

/** The issue list filters; [value] is Seerr's `filter` parameter. */
enum class IssueState(val value: String, val resource: StringResource) {
    All("all", MR.strings.all),
    Open("open", MR.strings.open),
    /**
     * Resolved sends "resolved" but shows the closed label.
     */
    Resolved("resolved", MR.strings.closed),
}
