/*
 * Decoded SABnzbd queue: the slot list and the overall speed, kept as the string sent under
 * kbpersec; both fall back to defaults when absent.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SABnzbdQueueData(
    val slots: List<SABnzbdSlot> = emptyList(),
    @SerialName("kbpersec") val kbPerSec: String = "0",
)
