package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The outer object of every Plex JSON answer. */
@Serializable
data class PlexRootContainer<T>(
    @SerialName("MediaContainer") val mediaContainer: T,
)
