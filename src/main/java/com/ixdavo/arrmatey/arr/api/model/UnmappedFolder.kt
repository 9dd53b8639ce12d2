/*
 * Serializable record of a folder's name, path and relative path.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class UnmappedFolder(
    val name: String,
    val path: String,
    val relativePath: String,
)
