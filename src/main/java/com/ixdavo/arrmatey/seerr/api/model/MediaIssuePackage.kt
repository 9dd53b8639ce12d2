/*
 * Pairs an Issue with RequestMediaDetails that may be null, so an issue can travel without
 * details.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaIssuePackage(
    val issue: Issue,
    val details: RequestMediaDetails?,
)
