/*
 * Serializable filesystem item; omitted fields default to a Directory with no parent, zero size
 * and no modification time.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class FilesystemItem(
    val path: String,
    val name: String,
    val type: FilesystemItemType = FilesystemItemType.Directory,
    val parent: String? = null,
    val size: Long = 0,
    val lastModified: String? = null,
)
