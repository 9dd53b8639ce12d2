/*
 * Serializable RefreshArtist command payload whose optional artist ID list defaults to null, with
 * its own fixed serial name.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.RefreshArtist")
data class CommandPayloadRefreshArtist(val artistIds: List<Int>? = null) : CommandPayload("RefreshArtist")
