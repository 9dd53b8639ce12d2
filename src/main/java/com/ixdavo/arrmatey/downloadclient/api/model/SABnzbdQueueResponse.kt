package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable

/** SABnzbd's answer to `mode=queue`. */
@Serializable
data class SABnzbdQueueResponse(
    val queue: SABnzbdQueueData = SABnzbdQueueData(),
)
