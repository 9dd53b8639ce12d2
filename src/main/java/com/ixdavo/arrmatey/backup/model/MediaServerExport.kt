/*
 * Holds one media server's connection settings (address, token, identifiers, enable flags,
 * local-network rules and extra headers) as a serializable record.
 */
package com.ixdavo.arrmatey.backup.model

import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import kotlinx.serialization.Serializable

/**
 * When decoding, fields with defaults may be absent; serverType, label, url, token and
 * clientIdentifier have no default and must be present.
 */
@Serializable
data class MediaServerExport(
    val serverType: MediaServerType,
    val label: String,
    val url: String,
    val token: String,
    val userId: String? = null,
    val username: String? = null,
    val clientIdentifier: String,
    val serverId: String? = null,
    val enabled: Boolean = true,
    val localNetworkEnabled: Boolean = false,
    val localNetworkSsids: List<String> = emptyList(),
    val localNetworkEndpoint: String? = null,
    val headers: List<String> = emptyList()
)
