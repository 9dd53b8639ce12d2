/*
 * Describes a library root folder: its path, accessibility, free space and unmapped folders, with
 * defaults for missing fields.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class RootFolder(
    val id: Int,
    val path: String,
    val accessible: Boolean = true,
    val freeSpace: Long? = null,
    val unmappedFolders: List<UnmappedFolder> = emptyList(),
)
