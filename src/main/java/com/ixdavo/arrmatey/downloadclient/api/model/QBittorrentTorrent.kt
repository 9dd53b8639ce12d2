/*
 * Decoded model of one qBittorrent torrent; SerialName maps the abbreviated or snake-case JSON
 * keys onto readable property names.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only hash and name must be present in the JSON; any other missing key takes its default.
 */
@Serializable
data class QBittorrentTorrent(
    val hash: String,
    val name: String,
    val size: Long = 0,
    val progress: Double = 0.0,
    @SerialName("dlspeed") val downloadSpeed: Long = 0,
    @SerialName("upspeed") val uploadSpeed: Long = 0,
    val eta: Long = 0,
    val state: QBittorrentTorrentState = QBittorrentTorrentState.Unknown,
    val category: String = "",
    @SerialName("added_on") val addedOn: Long = 0,
    val downloaded: Long = 0,
    val tags: String = "",
)
