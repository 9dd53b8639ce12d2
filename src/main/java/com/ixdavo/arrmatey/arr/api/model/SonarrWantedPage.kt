/*
 * One serializable page of wanted records, with its page number, page size and overall record
 * total.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SonarrWantedPage(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<SonarrWantedRecord>,
)
