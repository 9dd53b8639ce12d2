package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** One file of an audiobook on disk, as the audiobook service lists it with the audiobook's details. */
@Serializable
data class AudiobookFile(
    val id: Long = 0,
    val audiobookId: Long? = null,
    val path: String = "",
    val size: Long = 0,
)
