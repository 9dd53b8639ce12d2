/*
 * Serializable root folder record with an id, a folder string and an optional size that defaults
 * to null.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class KapowarrRootFolder(
    val id: Int,
    val folder: String,
    val size: KapowarrRootFolderSize? = null,
)
