/*
 * Wraps a ComicVolume list and an optional error; a missing result decodes as an empty list, but
 * an explicit null stays null.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class VolumesResponse(
    val error: String? = null,
    val result: List<ComicVolume>? = emptyList(),
)
