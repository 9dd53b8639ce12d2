/*
 * Models version-check data decoded by kotlinx.serialization; absent fields default to null, or
 * false for updateAvailable.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TracearrVersion(
    val current: TracearrCurrentVersion? = null,
    val latest: TracearrLatestVersion? = null,
    val updateAvailable: Boolean = false,
    val lastChecked: String? = null,
)
