/*
 * Holds error strings for radarr and sonarr; each list defaults to empty when it is absent from
 * decoded input.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ServiceErrors(
    val radarr: List<String> = emptyList(),
    val sonarr: List<String> = emptyList()
)
