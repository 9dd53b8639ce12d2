package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant

/** A Seerr request; [status] is Seerr's request status number (1 pending, 2 approved, 3 declined...). */
@Serializable
data class MediaRequest(
    val id: Long = 0,
    val status: Int = 1,
    val type: String = "movie",
    val is4k: Boolean = false,
    val media: RequestMedia? = null,
    val requestedBy: RequestUser? = null,
    val modifiedBy: RequestUser? = null,
    val seasons: List<RequestSeason> = emptyList(),
    val createdAt: Instant? = null,
    val updatedAt: Instant? = null,
)
