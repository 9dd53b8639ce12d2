package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/** An outside id of a Plex item, such as "tmdb://603". */
@Serializable
data class PlexGuid(
    val id: String,
)
