package com.ixdavo.arrmatey.model

/** The playback history part of the details screen: whether a monitoring service is set up, and a next page loading. */
data class TracearrMediaUiState(
    val isTracearrConfigured: Boolean = false,
    val isLoadingMore: Boolean = false,
)
