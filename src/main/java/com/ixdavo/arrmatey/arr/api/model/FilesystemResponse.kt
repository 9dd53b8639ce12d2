package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * Absent keys decode as empty.
 */
@Serializable
data class FilesystemResponse(
    val parent: String? = null,
    val directories: List<FilesystemEntry> = emptyList(),
    val files: List<FilesystemEntry> = emptyList()
)
