/*
 * Holds one deserialized page of media requests, its paging details and any service errors.
 */
package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.client.paging.PageInfo
import kotlinx.serialization.Serializable

/**
 * Because serviceErrors defaults to null, payloads without that field still deserialize.
 */
@Serializable
data class RequestResponse(
    val pageInfo: PageInfo,
    val results: List<MediaRequest>,
    val serviceErrors: ServiceErrors? = null,
)
