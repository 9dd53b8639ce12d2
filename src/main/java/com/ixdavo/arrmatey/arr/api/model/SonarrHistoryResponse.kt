/*
 * One serializable page of history items, with its page number, page size and overall record
 * total.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SonarrHistoryResponse(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<SonarrHistoryItem>,
)
