/*
 * Decodes the download client's status of a queue entry from its lowerCamelCase name; Failed and
 * Warning make QueueItem.hasIssue true.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Download-client status of a queue item. */
@Serializable
enum class QueueItemStatus {
    @SerialName("unknown") Unknown,
    @SerialName("queued") Queued,
    @SerialName("paused") Paused,
    @SerialName("downloading") Downloading,
    @SerialName("completed") Completed,
    @SerialName("delay") Delay,
    /**
     * The client could not be reached, yet this status alone does not set hasIssue.
     */
    @SerialName("downloadClientUnavailable") DownloadClientUnavailable,
    @SerialName("warning") Warning,
    @SerialName("failed") Failed,
    @SerialName("fallback") Fallback,
}
