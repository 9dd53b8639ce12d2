/*
 * Serializable pair of code and secret strings; decoding needs both keys present.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class QuickConnectInitiateResponse(
    val code: String,
    val secret: String,
)
