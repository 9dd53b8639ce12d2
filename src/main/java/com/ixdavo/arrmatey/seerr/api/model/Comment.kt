/*
 * Serializable comment record; every field has a default, so absent JSON keys decode as zero,
 * empty or null.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
data class Comment(
  val id: Long = 0,
  val message: String = "",
  val createdAt: Instant? = null,
  val updatedAt: Instant? = null,
  val user: RequestUser? = null
)
