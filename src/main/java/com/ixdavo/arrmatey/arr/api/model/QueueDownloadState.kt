/*
 * Decodes the trackedDownloadState string of a queue entry. Queue items default to Downloading
 * when the field is absent.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** trackedDownloadState of a queue item. */
@Serializable
enum class QueueDownloadState {
    /**
     * Names match the services' strings exactly, in lowerCamelCase.
     */
    @SerialName("downloading") Downloading,
    @SerialName("importBlocked") ImportBlocked,
    @SerialName("importPending") ImportPending,
    @SerialName("importing") Importing,
    @SerialName("imported") Imported,
    @SerialName("failedPending") FailedPending,
    @SerialName("failed") Failed,
    @SerialName("ignored") Ignored,
}
