package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The audiobook service's answer to a command. */
@Serializable
data class ListenarrCommandResponse(
    val message: String? = null,
    val commandId: Long? = null,
)
