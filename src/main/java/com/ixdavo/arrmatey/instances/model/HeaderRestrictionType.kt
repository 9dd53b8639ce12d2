package com.ixdavo.arrmatey.instances.model

import kotlinx.serialization.Serializable

/**
 * When a custom header is sent: always, only away from the local networks, or only on the listed
 * SSIDs. Callers switch on the ordinal, so the order is fixed.
 */
@Serializable
enum class HeaderRestrictionType {
    Always,
    RemoteOnly,
    SpecificSsids,
}
