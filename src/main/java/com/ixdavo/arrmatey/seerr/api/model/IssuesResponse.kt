package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.client.paging.PageInfo
import kotlinx.serialization.Serializable

/** A page of Seerr's issue list. */
@Serializable
data class IssuesResponse(
    val pageInfo: PageInfo = PageInfo(),
    val results: List<Issue> = emptyList(),
)
