/*
 * Wraps ContentRating entries; a missing results key decodes to an empty list.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentRatings(val results: List<ContentRating> = emptyList())
