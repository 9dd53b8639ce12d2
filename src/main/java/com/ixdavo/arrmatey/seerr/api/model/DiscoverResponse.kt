package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Results stay raw JSON, so entries of any shape deserialize here.
 */
@Serializable
data class DiscoverResponse(
    val page: Int,
    val totalPages: Int,
    val totalResults: Int,
    val results: List<JsonElement>
)
