/*
 * Stateless singleton payload that passes "MissingMoviesSearch" to CommandPayload and, unlike
 * Movie, carries no list of ids.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.MissingMoviesSearch")
data object MissingMoviesSearch : CommandPayload("MissingMoviesSearch")
