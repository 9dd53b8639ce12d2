package com.ixdavo.arrmatey.downloadclient.model

import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.utils.localOrRemoteUrl

/** A row of the download_clients table; username, password and apiKey are stored encrypted. */
data class DownloadClient(
    val id: Long = 0,
    val type: DownloadClientType,
    val label: String,
    val url: String,
    val username: String = "",
    val password: String = "",
    val apiKey: String = "",
    val noApiKeyRequired: Boolean = false,
    val selected: Boolean = false,
    val headers: List<InstanceHeader> = emptyList(),
    val localNetworkEnabled: Boolean = false,
    val localNetworkSsids: List<String> = emptyList(),
    val localNetworkEndpoint: String? = null,
    val showExternalIpAddress: Boolean = false,
) {
    /** The local endpoint while on one of the local network's Wi-Fi SSIDs, otherwise url. */
    val effectiveBaseUrl: String
        get() = localOrRemoteUrl(url, localNetworkEnabled, localNetworkSsids, localNetworkEndpoint)

    /** Whether requests go to the local endpoint (on one of the local network's Wi-Fi SSIDs). */
    fun isUsingLocalNetwork(): Boolean = !localNetworkEndpoint.isNullOrBlank() && effectiveBaseUrl == localNetworkEndpoint
}
