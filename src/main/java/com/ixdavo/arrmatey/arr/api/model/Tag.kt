/*
 * A tag, made of its numeric id and its text label.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val id: Int,
    val label: String,
)
