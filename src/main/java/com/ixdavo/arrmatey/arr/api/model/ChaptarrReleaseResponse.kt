/*
 * Holds visible and hidden release lists; either list defaults to empty when missing from input.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ChaptarrReleaseResponse(
    val releases: List<ChaptarrRelease> = emptyList(),
    val hiddenReleases: List<ChaptarrRelease> = emptyList(),
)
