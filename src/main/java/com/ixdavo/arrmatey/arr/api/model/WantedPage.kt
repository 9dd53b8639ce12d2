/*
 * Holds one page of paged results: page position, size, total record count and records.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Records are typed Any, so serializing them needs a contextual serializer registered for Any.
 */
@Serializable
data class WantedPage(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<@Contextual Any>,
)
