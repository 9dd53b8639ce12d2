package com.ixdavo.networking

import kotlinx.serialization.Serializable

/** The error body a service sends with a failed status. */
@Serializable
data class ErrorResponse(
    val message: String? = null,
    val error: String? = null,
)
