package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * The add options of a new artist: which albums to monitor, and whether to search for the missing
 * ones. Written in Kotlin for the serializable bodies that hold it; ArtistAddOptions.java and its
 * serializer and companion stay out of the build as repeats of this file.
 */
@Serializable
data class ArtistAddOptions(
    val monitor: ArtistMonitorType,
    val searchForMissingAlbums: Boolean = false,
)
