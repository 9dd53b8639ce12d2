package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Seerr's media record behind a request or issue; [status] and [status4k] are Seerr's media status
 * numbers. A title's details list the title's [requests] with it.
 */
@Serializable
data class RequestMedia(
    val id: Long = 0,
    val tmdbId: Long? = null,
    val tvdbId: Long? = null,
    val mediaType: String? = null,
    val status: Int = 0,
    val status4k: Int = 0,
    val createdAt: Instant? = null,
    val updatedAt: Instant? = null,
    val requests: List<MediaRequest> = emptyList(),
)
