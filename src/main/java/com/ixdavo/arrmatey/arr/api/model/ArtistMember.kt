/*
 * Serializable artist member whose fields all have defaults, so JSON with missing keys still
 * decodes.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ArtistMember(
    val name: String? = null,
    val instrument: String? = null,
    val images: List<ArrImage> = emptyList(),
)
