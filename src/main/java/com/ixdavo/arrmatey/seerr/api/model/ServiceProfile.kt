package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** A quality profile of a Radarr or Sonarr server configured in Seerr. */
@Serializable
data class ServiceProfile(
    val id: Long = 0,
    val name: String = "",
)
