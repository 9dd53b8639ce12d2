/*
 * Serializable custom format model.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * Missing rename flag or specifications decode to false and an empty list.
 */
@Serializable
data class CustomFormat(
    val id: Int,
    val name: String,
    val includeCustomFormatWhenRenaming: Boolean = false,
    val specifications: List<DynamicCustomFormatSpecification> = emptyList()
)
