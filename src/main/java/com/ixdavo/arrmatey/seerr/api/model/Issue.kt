package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant

/** A Seerr issue; [issueType] and [status] are Seerr's numbers (status 1 open, 2 resolved). */
@Serializable
data class Issue(
    val id: Long = 0,
    val issueType: Int = 0,
    val status: Int = 1,
    val problemSeason: Int = 0,
    val problemEpisode: Int = 0,
    val media: RequestMedia? = null,
    val createdBy: RequestUser? = null,
    val modifiedBy: RequestUser? = null,
    val comments: List<Comment> = emptyList(),
    val createdAt: Instant? = null,
    val updatedAt: Instant? = null,
)
