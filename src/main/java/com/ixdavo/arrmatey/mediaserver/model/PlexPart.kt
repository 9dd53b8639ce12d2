package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/** One file of a Plex media version. */
@Serializable
data class PlexPart(
    val id: Long? = null,
    val key: String? = null,
    val file: String? = null,
    val size: Long? = null,
    val duration: Long? = null,
)
