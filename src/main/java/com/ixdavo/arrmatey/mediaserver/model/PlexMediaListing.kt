package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Plex container of items; totalSize is sent when the list is paged. */
@Serializable
data class PlexMediaListing(
    val size: Int = 0,
    val totalSize: Int? = null,
    @SerialName("Metadata") val metadata: List<PlexMetadataItem>? = null,
)
