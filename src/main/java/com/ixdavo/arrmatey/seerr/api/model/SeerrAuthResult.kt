/*
 * Pairs a SeerrUser with a nullable session token; it is not marked serializable.
 */
package com.ixdavo.arrmatey.seerr.api.model

data class SeerrAuthResult(
    val user: SeerrUser,
    val sessionToken: String?,
)
