/*
 * Serializable RefreshMovie command payload whose optional movie ID list defaults to null, with a
 * fixed serial name.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.RefreshMovie")
data class CommandPayloadRefreshMovie(val movieIds: List<Int>? = null) : CommandPayload("RefreshMovie")
