/*
 * Wraps the comic service's about answer: optional error text and an optional result holding the
 * version.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The comic service's system/about answer. */
@Serializable
data class KapowarrAboutResponse(
    val error: String? = null,
    val result: KapowarrAbout? = null,
)

@Serializable
data class KapowarrAbout(
    val version: String? = null,
)
