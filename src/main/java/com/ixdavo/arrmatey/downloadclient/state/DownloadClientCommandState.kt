package com.ixdavo.arrmatey.downloadclient.state

/** The state of a pause, resume or delete sent to a download client. */
sealed interface DownloadClientCommandState {
    data object Initial : DownloadClientCommandState

    data object Loading : DownloadClientCommandState

    data object Success : DownloadClientCommandState

    data class Error(val code: Int? = null, val message: String?, val cause: Throwable? = null) : DownloadClientCommandState
}
