/*
 * Turns Seerr's numeric issue status into an entry with its display string, so unrecognized
 * numbers still get a label.
 */
package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.closed
import com.ixdavo.arrmatey.shared.open
import com.ixdavo.arrmatey.shared.unknown
import dev.icerock.moko.resources.StringResource

/** An issue's status; [value] is Seerr's number (1 open, 2 resolved). */
enum class IssueStatus(val value: Int, val resource: StringResource) {
    Open(1, MR.strings.open),
    Resolved(2, MR.strings.closed),
    Unknown(-1, MR.strings.unknown);

    companion object {
        /**
         * Any number other than 1 or 2 (say 0 or 3) yields Unknown, never null.
         */
        fun fromValue(value: Int): IssueStatus = entries.firstOrNull { it.value == value } ?: Unknown
    }
}
