/*
 * Serializable snapshot of one torrent's fields, where each property has a default so fields
 * missing from the payload decode as zero or empty values.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TransmissionTorrent(
    val id: Int = 0,
    val name: String = "",
    val totalSize: Long = 0,
    val percentDone: Double = 0.0,
    val rateDownload: Long = 0,
    val rateUpload: Long = 0,
    val eta: Long = 0,
    val status: Int = 0,
    val downloadDir: String = "",
    val addedDate: Long = 0,
    val hashString: String = "",
)
