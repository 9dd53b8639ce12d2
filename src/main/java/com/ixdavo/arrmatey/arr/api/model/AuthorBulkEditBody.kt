/*
 * Serializable payload listing author IDs with optional monitoring settings, each defaulting to
 * null.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorBulkEditBody(
    val authorIds: List<Int>,
    val monitored: Boolean? = null,
    val monitorNewItems: AuthorMonitorType? = null,
)
