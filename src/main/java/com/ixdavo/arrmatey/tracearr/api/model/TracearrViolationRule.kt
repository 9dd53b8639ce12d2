/*
 * Serializable rule with a required id; missing type and name decode as null.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TracearrViolationRule(
  val id: String,
  val type: String? = null,
  val name: String? = null,
)
