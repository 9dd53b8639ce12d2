/*
 * Decodes one page of wanted movies; no field has a default, so input missing any of them fails to
 * decode.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class RadarrWantedPage(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<ArrMovie>,
)
