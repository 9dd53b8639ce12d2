package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** The body of a new Seerr request; [mediaType] is "movie" or "tv". */
@Serializable
data class RequestMediaBody(
    val mediaType: String,
    val mediaId: Long,
    val tvdbId: Long? = null,
    val seasons: List<Int>? = null,
    val is4k: Boolean = false,
    val serverId: Long? = null,
    val profileId: Long? = null,
    val rootFolder: String? = null,
    val languageProfileId: Long? = null,
    val userId: Long? = null,
    val tags: List<Long>? = null,
)
