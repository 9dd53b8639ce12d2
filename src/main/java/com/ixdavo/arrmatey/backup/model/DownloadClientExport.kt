package com.ixdavo.arrmatey.backup.model

import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import kotlinx.serialization.Serializable

/** A download client in a backup. */
@Serializable
data class DownloadClientExport(
    val type: DownloadClientType,
    val label: String,
    val url: String,
    val username: String = "",
    val password: String = "",
    val apiKey: String = "",
    val noApiKeyRequired: Boolean = false,
    val selected: Boolean = false,
    val headers: Set<InstanceHeader> = emptySet(),
    val localNetworkEnabled: Boolean = false,
    val localNetworkSsids: List<String> = emptyList(),
    val localNetworkEndpoint: String? = null,
    val showExternalIpAddress: Boolean = false,
)
