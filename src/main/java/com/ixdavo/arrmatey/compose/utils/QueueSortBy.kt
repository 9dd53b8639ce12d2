package com.ixdavo.arrmatey.compose.utils

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.eta
import com.ixdavo.arrmatey.shared.progress
import com.ixdavo.arrmatey.shared.title
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/**
 * How the activity queue is sorted: by time left, title or progress; resource labels the option.
 * The queue sorts by ordinal, so the order is part of the contract.
 */
@Serializable
enum class QueueSortBy {
    TimeLeft,
    Title,
    Progress;

    val resource: StringResource
        get() = when (this) {
            TimeLeft -> MR.strings.eta
            Title -> MR.strings.title
            Progress -> MR.strings.progress
        }
}
