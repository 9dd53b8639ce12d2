/*
 * Describes one download group as decoded from a client's JSON with kotlinx.serialization, with
 * defaults so missing keys become zero, empty or Unknown. The size properties rebuild byte counts
 * from split 64-bit fields, falling back to megabyte values.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NzbgetGroup(
    @SerialName("NZBID") val nzbId: Int = 0,
    @SerialName("NZBName") val nzbName: String = "",
    @SerialName("Name") val name: String = "",
    @SerialName("Category") val category: String = "",
    @SerialName("FileSizeLo") val fileSizeLo: Long = 0,
    @SerialName("FileSizeHi") val fileSizeHi: Long = 0,
    @SerialName("FileSizeMB") val fileSizeMB: Long = 0,
    @SerialName("RemainingSizeLo") val remainingSizeLo: Long = 0,
    @SerialName("RemainingSizeHi") val remainingSizeHi: Long = 0,
    @SerialName("RemainingSizeMB") val remainingSizeMB: Long = 0,
    @SerialName("DownloadedSizeLo") val downloadedSizeLo: Long = 0,
    @SerialName("DownloadedSizeHi") val downloadedSizeHi: Long = 0,
    @SerialName("DownloadedSizeMB") val downloadedSizeMB: Long = 0,
    @SerialName("Paused") val paused: Boolean = false,
    @SerialName("Status")
    @Serializable(with = NzbgetGroupStatusSerializer::class)
    val status: NzbgetGroupStatus = NzbgetGroupStatus.Unknown,
    @SerialName("MinPostTime") val minPostTime: Long = 0,
    @SerialName("MaxPostTime") val maxPostTime: Long = 0,
) {
    // Sizes arrive as 32-bit halves; when both are zero the MB value is used instead.
    val totalSize: Long
        get() = if (fileSizeHi == 0L && fileSizeLo == 0L) {
            // For example, FileSizeMB 3 gives 3145728 bytes. In the split case, lo is masked so a
            // sign-extended low word cannot overwrite the high half: hi 1, lo 5 gives 4294967301.
            fileSizeMB * 1024 * 1024
        } else {
            (fileSizeHi shl 32) or (fileSizeLo and 0xFFFFFFFFL)
        }

    /**
     * Same reconstruction rule as totalSize, applied to the remaining-size fields.
     */
    val remainingSize: Long
        get() = if (remainingSizeHi == 0L && remainingSizeLo == 0L) {
            remainingSizeMB * 1024 * 1024
        } else {
            (remainingSizeHi shl 32) or (remainingSizeLo and 0xFFFFFFFFL)
        }

    val downloadedSize: Long
        get() = if (downloadedSizeHi == 0L && downloadedSizeLo == 0L) {
            // When every downloaded field is zero, the result is total minus remaining. For
            // example, 100 minus 120 is clamped to 0.
            if (downloadedSizeMB != 0L) {
                downloadedSizeMB * 1024 * 1024
            } else {
                (totalSize - remainingSize).coerceAtLeast(0)
            }
        } else {
            (downloadedSizeHi shl 32) or (downloadedSizeLo and 0xFFFFFFFFL)
        }
}
