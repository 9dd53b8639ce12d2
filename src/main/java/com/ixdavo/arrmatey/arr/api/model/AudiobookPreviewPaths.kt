/*
 * Internal serializable model of an audiobook's full, relative and root paths.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class AudiobookPreviewPaths(
    val fullPath: String,
    val relativePath: String,
    val root: String,
)
