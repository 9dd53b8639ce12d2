/*
 * Serializable cursor paging metadata; a missing cursor decodes as null and page size as 25.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TracearrCursorMeta(
    val nextCursor: String? = null,
    val pageSize: Int = 25,
)
