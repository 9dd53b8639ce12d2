package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** An image of a library item; url is the service-local path, remoteUrl the source's. */
@Serializable
data class ArrImage(
    val coverType: CoverType,
    val url: String? = null,
    val remoteUrl: String? = null,
)
