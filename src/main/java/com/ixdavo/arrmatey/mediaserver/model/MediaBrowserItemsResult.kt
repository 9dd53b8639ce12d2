package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A page of items; TotalRecordCount counts all pages. */
@Serializable
data class MediaBrowserItemsResult(
    @SerialName("Items") val items: List<MediaBrowserBaseItem> = emptyList(),
    @SerialName("TotalRecordCount") val totalRecordCount: Int = 0,
)
