package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** The body of a new Seerr issue. */
@Serializable
data class IssueBody(
    val issueType: Int,
    val message: String,
    val mediaId: Long,
    val problemSeason: Int = 0,
    val problemEpisode: Int = 0,
)
