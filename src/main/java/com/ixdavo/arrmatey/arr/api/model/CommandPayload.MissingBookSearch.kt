/*
 * Stateless singleton payload that passes "MissingBookSearch" to CommandPayload, so every use
 * shares one instance with no fields.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.MissingBookSearch")
data object MissingBookSearch : CommandPayload("MissingBookSearch")
