package com.ixdavo.arrmatey.downloadclient.state

import com.ixdavo.arrmatey.database.dao.ConflictField

/** Outcome of saving a download client, as the settings screens show it. */
sealed class DownloadClientMutationState {
    data class Success(val id: Long) : DownloadClientMutationState()

    data class Conflict(val fields: List<ConflictField>) : DownloadClientMutationState()

    data class ConnectionFailed(val message: String) : DownloadClientMutationState()

    data class Error(val message: String) : DownloadClientMutationState()
}
