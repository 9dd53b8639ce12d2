/*
 * Serializable payload that pairs a message string with an Audiobook.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AddAudiobookResponse(
    val message: String,
    val audiobook: Audiobook,
)
