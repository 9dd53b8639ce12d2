package com.ixdavo.arrmatey.mediaserver.model

import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.utils.localOrRemoteUrl

/** A row of the media_server_integrations table; at most one per server type. */
data class MediaServerIntegration(
    val id: Long = 0,
    val serverType: MediaServerType,
    val label: String,
    val url: String,
    val token: String = "",
    val userId: String? = null,
    val username: String? = null,
    val clientIdentifier: String,
    val serverId: String? = null,
    val enabled: Boolean = true,
    val localNetworkEnabled: Boolean = false,
    val localNetworkSsids: List<String> = emptyList(),
    val localNetworkEndpoint: String? = null,
    val headers: List<InstanceHeader> = emptyList(),
) {
    /** The local endpoint while on one of the local network's Wi-Fi SSIDs, otherwise url. */
    val effectiveBaseUrl: String
        get() = localOrRemoteUrl(url, localNetworkEnabled, localNetworkSsids, localNetworkEndpoint)
}
