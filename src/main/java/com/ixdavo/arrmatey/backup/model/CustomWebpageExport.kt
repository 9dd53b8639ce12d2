/*
 * Holds a named webpage URL, its header strings and a self-signed-certificate flag for
 * serialization.
 */
package com.ixdavo.arrmatey.backup.model

import kotlinx.serialization.Serializable

/**
 * If id, headers or the certificate flag are missing, they decode to null, empty and false.
 */
@Serializable
data class CustomWebpageExport(
    val id: Long? = null,
    val name: String,
    val url: String,
    val headers: List<String> = emptyList(),
    val allowSelfSignedCerts: Boolean = false,
)
