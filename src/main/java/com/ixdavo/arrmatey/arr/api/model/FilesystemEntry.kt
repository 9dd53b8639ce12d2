/*
 * Converts a deserialized filesystem listing entry into a FilesystemItem, mapping its free-text
 * type and attaching the parent path the caller supplies.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilesystemEntry(
    val type: String? = null,
    val name: String,
    val path: String,
    val size: Long = 0L,
    val lastModified: String? = null,
) {
    fun toFilesystemItem(parent: String?, isDirectoryService: Boolean): FilesystemItem {
        // Case-insensitive match; null or unknown types fall back on isDirectoryService, so "LINK"
        // becomes Directory when true, File when false.
        val itemType = when (type?.lowercase()) {
            "folder" -> FilesystemItemType.Folder
            "file" -> FilesystemItemType.File
            "directory" -> FilesystemItemType.Directory
            else -> if (isDirectoryService) FilesystemItemType.Directory else FilesystemItemType.File
        }
        return FilesystemItem(
            path = path,
            name = name,
            type = itemType,
            parent = parent,
            size = size,
            lastModified = lastModified,
        )
    }
}
