/*
 * Serializable record of one season in a request; every field has a default, so absent keys
 * decode.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlin.time.Instant

import kotlinx.serialization.Serializable

/**
 * Timestamps stay null when missing; id, seasonNumber and status fall back to zero.
 */
@Serializable
data class RequestSeason(
    val id: Long = 0,
    val seasonNumber: Int = 0,
    val status: Int = 0,
    val createdAt: Instant? = null,
    val updatedAt: Instant? = null,
)
