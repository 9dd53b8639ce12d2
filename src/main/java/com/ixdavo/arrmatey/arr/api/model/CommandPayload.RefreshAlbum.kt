/*
 * Carries optional album ids, which are null when the caller gives none, and passes "RefreshAlbum"
 * to CommandPayload.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.RefreshAlbum")
data class RefreshAlbum(
    val albumIds: List<Int>? = null,
) : CommandPayload("RefreshAlbum")
