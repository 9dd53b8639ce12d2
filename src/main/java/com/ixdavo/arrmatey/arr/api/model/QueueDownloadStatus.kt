/*
 * Decodes trackedDownloadStatus; any value other than Ok makes QueueItem.hasIssue true.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** trackedDownloadStatus of a queue item. */
@Serializable
enum class QueueDownloadStatus {
    @SerialName("ok") Ok,
    @SerialName("warning") Warning,
    @SerialName("error") Error,
}
