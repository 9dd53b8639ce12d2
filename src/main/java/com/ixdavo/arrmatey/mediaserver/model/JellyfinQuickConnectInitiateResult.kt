/*
 * Decodes the reply that starts Quick Connect, where Secret and Code must be present or decoding
 * fails.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JellyfinQuickConnectInitiateResult(
    @SerialName("Secret") val secret: String,
    @SerialName("Code") val code: String,
    @SerialName("Authentication") val authentication: String? = null,
)
