/*
 * Request body that applies one monitored flag to every listed album ID.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AlbumMonitorBody(
    val albumIds: List<Int>,
    val monitored: Boolean,
)
