package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as empty; each entry needs a registered contextual serializer.
 */
@Serializable
data class FilesystemResponse(
    val parent: String? = null,
    val directories: List<@Contextual Any> = emptyList(),
    val files: List<@Contextual Any> = emptyList()
)
