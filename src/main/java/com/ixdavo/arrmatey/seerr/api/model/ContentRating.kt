/*
 * Serializable pair of an iso_3166_1 code and a nullable rating.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentRating(
  val iso_3166_1: String = "",
  val rating: String? = null
)
