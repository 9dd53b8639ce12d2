package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** Wrapper around the Lidarr history API paged response. */
@Serializable
data class LidarrHistoryResponse(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<LidarrHistoryItem>,
)
