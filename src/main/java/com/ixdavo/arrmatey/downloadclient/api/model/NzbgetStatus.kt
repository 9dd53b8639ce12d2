/*
 * Holds NZBGet's `status` answer. Its one computed value is the current download rate, built from
 * the rate's two 32-bit halves when either is set, and otherwise taken from the single
 * DownloadRate field.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** NZBGet's answer to the `status` RPC; every field defaults to 0 or false when missing. */
@Serializable
data class NzbgetStatus(
    @SerialName("RemainingSizeLo") val remainingSizeLo: Long = 0L,
    @SerialName("RemainingSizeHi") val remainingSizeHi: Long = 0L,
    @SerialName("RemainingSizeMB") val remainingSizeMB: Long = 0L,
    @SerialName("DownloadRate") val downloadRate: Long = 0L,
    @SerialName("DownloadRateLo") val downloadRateLo: Long = 0L,
    @SerialName("DownloadRateHi") val downloadRateHi: Long = 0L,
    @SerialName("AverageDownloadRate") val averageDownloadRate: Long = 0L,
    @SerialName("DownloadPaused") val downloadPaused: Boolean = false,
    @SerialName("ServerPaused") val serverPaused: Boolean = false,
    @SerialName("FreeDiskSpaceMB") val freeDiskSpaceMB: Long = 0L,
) {
    /**
     * Hi fills the upper 32 bits and Lo the lower. Lo is masked so that a negative 32-bit value
     * sent as -1 counts as 4294967295. For example, Hi=1 and Lo=5 give 4294967301.
     */
    val currentDownloadSpeed: Long
        get() = if (downloadRateHi != 0L || downloadRateLo != 0L) {
            (downloadRateHi shl 32) or (downloadRateLo and 0xFFFFFFFFL)
        } else {
            // Used only when both halves are 0. A negative DownloadRate is reported as 0.
            maxOf(downloadRate, 0L)
        }
}
