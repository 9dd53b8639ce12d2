/*
 * Serializable page of violations: missing data decodes as an empty list, missing meta as null.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TracearrViolationsResponse(
  val data: List<TracearrViolation> = emptyList(),
  val meta: TracearrPaginationMeta? = null,
)
