package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/** A library section of a Plex server; key is its section id. */
@Serializable
data class PlexDirectory(
    val key: String,
    val title: String,
    val type: String,
)
