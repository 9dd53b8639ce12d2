/*
 * Wraps one ComicVolume or an error string; each is null when absent from the JSON.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class VolumeDetailsResponse(
    val error: String? = null,
    val result: ComicVolume? = null,
)
