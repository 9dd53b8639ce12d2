package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The space of a root folder of the comic service, in bytes. */
@Serializable
data class KapowarrRootFolderSize(
    val total: Long = 0,
    val used: Long = 0,
    val free: Long = 0,
)
