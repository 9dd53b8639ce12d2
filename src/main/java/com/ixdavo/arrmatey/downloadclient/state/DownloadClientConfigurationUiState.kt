/*
 * Holds the add/edit form's fields as non-null strings and flags, checks the local endpoint, and
 * turns the form into a DownloadClient. The progress and result flags (isEditing, isTesting,
 * localTesting, localTestResult, saving, saved, mutationState) stay in the form and are not
 * carried into the model.
 */
package com.ixdavo.arrmatey.downloadclient.state

import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.utils.isValidUrl

/**
 * The add/edit form of a download client. [isTesting] is set while a save tests the connection,
 * and [mutationState] holds how the last save or delete ended.
 */
data class DownloadClientConfigurationUiState(
    val id: Long? = null,
    val type: DownloadClientType = DownloadClientType.QBittorrent,
    val label: String = "",
    val url: String = "",
    val username: String = "",
    val password: String = "",
    val apiKey: String = "",
    val noApiKeyRequired: Boolean = false,
    val headers: List<InstanceHeader> = emptyList(),
    val localNetworkEnabled: Boolean = false,
    val localNetworkSsids: List<String> = emptyList(),
    val localNetworkEndpoint: String = "",
    val showExternalIpAddress: Boolean = false,
    val selected: Boolean = false,
    val isEditing: Boolean = false,
    val isTesting: Boolean = false,
    val localTesting: Boolean = false,
    val localTestResult: Boolean? = null,
    val mutationState: DownloadClientMutationState? = null,
    val saving: Boolean = false,
    val saved: Boolean = false,
) {
    /** With the local network on, its endpoint must be a URL. */
    val localNetworkEndpointError: Boolean
        get() = localNetworkEnabled && !localNetworkEndpoint.isValidUrl()

    /**
     * A null id becomes 0, DownloadClient's default. Label and url are trimmed, so the
     * repository's case-insensitive check reads " NAS " as "NAS" and flags it against a stored
     * "nas". Credentials are kept as typed, and a blank endpoint becomes null, which
     * isUsingLocalNetwork treats as no local endpoint.
     */
    fun toDownloadClient() = DownloadClient(
        id = id ?: 0L,
        type = type,
        label = label.trim(),
        url = url.trim(),
        username = username,
        password = password,
        apiKey = apiKey,
        noApiKeyRequired = noApiKeyRequired,
        selected = selected,
        headers = headers,
        localNetworkEnabled = localNetworkEnabled,
        localNetworkSsids = localNetworkSsids,
        localNetworkEndpoint = localNetworkEndpoint.ifBlank { null },
        showExternalIpAddress = showExternalIpAddress,
    )
}
