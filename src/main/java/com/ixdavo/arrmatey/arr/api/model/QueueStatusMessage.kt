/*
 * Serializable queue status note whose title and messages may both be missing when decoded.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class QueueStatusMessage(
    val title: String? = null,
    val messages: List<String> = emptyList(),
)
