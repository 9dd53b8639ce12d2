package com.ixdavo.arrmatey.downloadclient.model

import kotlinx.serialization.Serializable

/**
 * The download clients the app talks to. The HTTP client picks its key header by ordinal
 * (1 and 5 send none, 2 a Bearer token, the rest X-Api-Key), so the order is part of the contract.
 */
@Serializable
enum class DownloadClientType(val displayName: String) {
    QBittorrent("qBittorrent"),
    Transmission("Transmission"),
    Deluge("Deluge"),
    SABnzbd("SABnzbd"),
    NZBGet("NZBGet"),
    RTorrent("rTorrent"),
}
