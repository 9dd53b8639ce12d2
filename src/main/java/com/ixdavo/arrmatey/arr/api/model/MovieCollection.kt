/*
 * Serializable collection reference; title and tmdbId both default to null.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MovieCollection(
    val title: String? = null,
    val tmdbId: Int? = null
)
