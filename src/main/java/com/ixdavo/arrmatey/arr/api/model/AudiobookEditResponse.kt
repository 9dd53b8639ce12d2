/*
 * Serializable message string paired with an Audiobook; neither has a default, so both keys must
 * be present when decoding.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AudiobookEditResponse(
    val message: String,
    val audiobook: Audiobook,
)
