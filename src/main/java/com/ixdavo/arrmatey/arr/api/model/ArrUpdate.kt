/*
 * Describes one available update; every property has a default, so input missing any key still
 * deserializes.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * Absent flags decode as false and absent text fields as null.
 */
@Serializable
data class ArrUpdate(
    val version: String? = null,
    val branch: String? = null,
    val releaseDate: String? = null,
    val fileName: String? = null,
    val url: String? = null,
    val installed: Boolean = false,
    val latest: Boolean = false,
)
