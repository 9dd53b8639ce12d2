package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** Asks Bazarr to search its providers for the missing subtitles of one movie. */
@Serializable
data class AutoSearchBody(
    val radarrid: Long,
    val action: String = "search-missing",
)
