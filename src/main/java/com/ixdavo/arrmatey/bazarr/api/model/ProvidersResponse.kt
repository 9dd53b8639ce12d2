/*
 * Keeps each "data" entry as untyped JSON; a missing key yields an empty list.
 */
package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ProvidersResponse(
    val data: List<JsonElement> = emptyList(),
)
