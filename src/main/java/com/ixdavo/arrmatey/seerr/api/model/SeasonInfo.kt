/*
 * Serializable season record with integer statuses; status4k becomes null when absent.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SeasonInfo(
    val id: Long,
    val seasonNumber: Int,
    val status: Int,
    val status4k: Int? = null,
)
