package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable

/** The `error` member of an NZBGet JSON-RPC answer. */
@Serializable(with = NzbgetErrorSerializer::class)
data class NzbgetError(
    @JvmField val code: Int? = null,
    @JvmField val message: String? = null,
)
