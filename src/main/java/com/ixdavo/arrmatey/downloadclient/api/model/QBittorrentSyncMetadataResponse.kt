/*
 * Maps the server_state JSON key onto serverState, which is left null when the key is absent.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class QBittorrentSyncMetadataResponse(
    @SerialName("server_state") val serverState: QBittorrentServerState? = null,
)
