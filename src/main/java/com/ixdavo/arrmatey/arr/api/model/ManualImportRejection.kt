/*
 * Serializable holder of two optional strings; each defaults to null when missing from input.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ManualImportRejection(
    val reason: String? = null,
    val type: String? = null,
)
