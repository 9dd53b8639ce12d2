/*
 * Holds one book edition image's URL, cover type and file extension, serializable with
 * kotlinx.serialization.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BookEditionImage(
    val url: String,
    val coverType: CoverType,
    val extension: String,
)
