/*
 * Groups the cast and crew lists; either list decodes as empty when absent.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Credits(
    val cast: List<CastMember> = emptyList(),
    val crew: List<CrewMember> = emptyList(),
)
