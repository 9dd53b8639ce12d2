/*
 * Holds one serializable page of discover results plus page and result totals.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class DiscoverResponse(
    val page: Int,
    val totalPages: Int,
    val totalResults: Int,
    val results: List<DiscoverResult>
)
