/*
 * Serializable body holding one required secret string, which has no default value.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class JellyfinQuickConnectAuthBody(
    val secret: String,
)
