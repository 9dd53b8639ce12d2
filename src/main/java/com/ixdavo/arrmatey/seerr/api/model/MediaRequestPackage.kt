/*
 * Serializable bundle of a media request with nullable media and service details.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MediaRequestPackage(
    val request: MediaRequest,
    val details: RequestMediaDetails?,
    val serviceDetails: ServiceDetails?,
)
