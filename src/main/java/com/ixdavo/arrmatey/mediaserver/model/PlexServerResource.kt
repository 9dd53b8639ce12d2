package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/**
 * Represents one Plex server resource together with the connections
 * through which it can be reached.
 */
@Serializable
data class PlexServerResource(
    val name: String,
    val product: String = "",
    val productVersion: String? = null,
    val platform: String? = null,
    val device: String? = null,
    val clientIdentifier: String,
    val provides: String = "",
    val connections: List<PlexServerConnection> = emptyList(),
)
