/*
 * Serializable id and name pair; neither has a default, so decoding requires both keys.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class QualityProfile(
    val id: Long,
    val name: String,
)
