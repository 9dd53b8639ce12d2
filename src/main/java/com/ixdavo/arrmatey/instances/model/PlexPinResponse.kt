/*
 * Decodes a PIN response with kotlinx serialization; only id and code must be present, and missing
 * optional fields become null.
 */
package com.ixdavo.arrmatey.instances.model

import kotlinx.serialization.Serializable

@Serializable
data class PlexPinResponse(
    val id: Long,
    val code: String,
    val product: String? = null,
    val clientIdentifier: String? = null,
    val expiresIn: Long? = null,
    val createdAt: String? = null,
    val expiresAt: String? = null,
    val authToken: String? = null,
)
