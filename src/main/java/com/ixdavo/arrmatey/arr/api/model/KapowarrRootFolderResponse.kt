/*
 * Serializable reply pairing an optional error with a root folder list that is empty when the
 * field is absent.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class KapowarrRootFolderResponse(
    val error: String? = null,
    val result: List<KapowarrRootFolder>? = emptyList(),
)
