/*
 * Serializable comic file record; a missing id or filepath becomes null, and a missing size
 * becomes zero.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ComicFile(
    val id: Long? = null,
    val filepath: String? = null,
    val size: Long = 0L,
)
