package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One disk of a service's `diskspace` answer (sizes in bytes); download clients report their free
 * space with it too, with [title] as the label and [subtitle] as the path or drive.
 */
@Serializable
data class ArrDiskSpace(
    val freeSpace: Long = 0L,
    val totalSpace: Long = 0L,
    @SerialName("label") val title: String? = null,
    @SerialName("path") val subtitle: String? = null,
)
