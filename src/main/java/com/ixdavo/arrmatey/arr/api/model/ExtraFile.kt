package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A subtitle, metadata or other file kept beside a movie's file. */
@Serializable
data class ExtraFile(
    val id: Long,
    val movieId: Long? = null,
    val movieFileId: Long? = null,
    val relativePath: String? = null,
    val extension: String? = null,
    val type: String? = null,
)
