/*
 * Serializable request body that sends a Quick Connect secret under the JSON key Secret.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JellyfinQuickConnectAuthBody(
    @SerialName("Secret") val secret: String,
)
