/*
 * Stateless singleton payload that passes "MissingEpisodeSearch" to CommandPayload;
 * kotlinx.serialization uses its SerialName as the type tag when encoding polymorphically.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.MissingEpisodeSearch")
data object MissingEpisodeSearch : CommandPayload("MissingEpisodeSearch")
