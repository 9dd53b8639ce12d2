/*
 * Serializable model pairing audiobook metadata with its source name and URL.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AudiobookMetadataResponse(
    val source: String,
    val sourceUrl: String,
    val metadata: AudiobookMetadata,
)
