package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.client.paging.PageInfo
import kotlinx.serialization.Serializable

/** A page of Seerr's user list. */
@Serializable
data class UserResponse(
    val pageInfo: PageInfo = PageInfo(),
    val results: List<SeerrUser> = emptyList(),
)
