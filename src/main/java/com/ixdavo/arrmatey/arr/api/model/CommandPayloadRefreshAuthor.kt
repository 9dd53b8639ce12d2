/*
 * Serializable RefreshAuthor command payload whose optional author ID list defaults to null, with
 * its own fixed serial name.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.RefreshAuthor")
data class CommandPayloadRefreshAuthor(val authorIds: List<Int>? = null) : CommandPayload("RefreshAuthor")
