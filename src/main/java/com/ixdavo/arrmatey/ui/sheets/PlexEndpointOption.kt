/*
 * Pairs a Plex connection with a direct flag and derives the URL used to reach it.
 */
package com.ixdavo.arrmatey.ui.sheets

import com.ixdavo.arrmatey.mediaserver.model.PlexServerConnection

internal data class PlexEndpointOption(
    val connection: PlexServerConnection,
    val isDirect: Boolean,
) {
    val url: String = if (isDirect) "http://${connection.address}:${connection.port}" else connection.uri
}
