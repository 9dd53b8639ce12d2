/*
 * Stateless singleton payload that passes "MissingAlbumSearch" to CommandPayload and serializes
 * with no fields of its own.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.MissingAlbumSearch")
data object MissingAlbumSearch : CommandPayload("MissingAlbumSearch")
