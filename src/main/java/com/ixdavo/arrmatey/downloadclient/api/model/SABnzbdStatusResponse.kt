package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable

/** SABnzbd's answer to a queue command: `{"status": true}` when it was done. */
@Serializable
data class SABnzbdStatusResponse(
    val status: Boolean = false,
)
