/*
 * Describes one serializable way to reach a Plex server by protocol, address, port and URI.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/**
 * If local or relay is absent from the input, deserialization falls back to the default false.
 */
@Serializable
data class PlexServerConnection(
    val protocol: String,
    val address: String,
    val port: Int,
    val uri: String,
    val local: Boolean = false,
    val relay: Boolean = false,
)
