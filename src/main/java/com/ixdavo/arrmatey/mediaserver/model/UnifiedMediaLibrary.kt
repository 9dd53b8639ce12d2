/*
 * Holds one media library's id, title, content type and source server type, serializable with
 * kotlinx.serialization.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

@Serializable
data class UnifiedMediaLibrary(
    val id: String,
    val title: String,
    val type: MediaType,
    val serverType: MediaServerType
)
