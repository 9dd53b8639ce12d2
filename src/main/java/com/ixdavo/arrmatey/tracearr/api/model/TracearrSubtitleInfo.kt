package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The subtitle a stream shows. */
@Serializable
data class TracearrSubtitleInfo(
    val languageName: String? = null,
    val code: String? = null,
    val method: String? = null,
    val format: String? = null,
)
