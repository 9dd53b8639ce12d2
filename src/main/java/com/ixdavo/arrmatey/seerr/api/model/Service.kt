package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** A Radarr or Sonarr server configured in Seerr (`service/radarr`, `service/sonarr`). */
@Serializable
data class Service(
    val id: Long = 0,
    val name: String = "",
    val is4k: Boolean = false,
    val isDefault: Boolean = false,
    val activeDirectory: String? = null,
    val activeProfileId: Long? = null,
)
