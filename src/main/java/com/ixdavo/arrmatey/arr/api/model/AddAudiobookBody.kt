/*
 * Serializable payload that pairs two Boolean flags and a destination path with the
 * AudiobookMetadata.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AddAudiobookBody(
    val autoSearch: Boolean,
    val destinationPath: String,
    val monitored: Boolean,
    val metadata: AudiobookMetadata,
)
