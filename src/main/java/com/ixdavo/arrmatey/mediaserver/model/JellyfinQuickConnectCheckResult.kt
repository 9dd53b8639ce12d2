/*
 * Decodes a Quick Connect status reply; missing fields default to a null secret and not
 * authenticated.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JellyfinQuickConnectCheckResult(
    @SerialName("Secret") val secret: String? = null,
    @SerialName("Authenticated") val authenticated: Boolean = false,
)
