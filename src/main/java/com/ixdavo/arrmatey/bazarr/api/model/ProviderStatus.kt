/*
 * Serializable record pairing a name with optional status and retry strings; absent keys fall back
 * to the defaults.
 */
package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ProviderStatus(
    val name: String = "",
    val status: String? = null,
    val retry: String? = null,
)
