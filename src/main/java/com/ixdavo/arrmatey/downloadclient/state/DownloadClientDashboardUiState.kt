package com.ixdavo.arrmatey.downloadclient.state

import com.ixdavo.arrmatey.downloadclient.model.DownloadItem

/** What the dashboard of one download client shows: its downloads, or why they are missing. */
sealed class DownloadClientDashboardUiState {
    data object Initial : DownloadClientDashboardUiState()

    data object Loading : DownloadClientDashboardUiState()

    data class Success(val downloads: List<DownloadItem>) : DownloadClientDashboardUiState()

    data class Error(val message: String) : DownloadClientDashboardUiState()
}
