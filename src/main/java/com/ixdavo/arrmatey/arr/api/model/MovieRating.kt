/*
 * Serializable record of one rating: its vote count, numeric value and type label.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding needs all three fields present.
 */
@Serializable
data class MovieRating(
    val votes: Int,
    val value: Double,
    val type: String,
)
