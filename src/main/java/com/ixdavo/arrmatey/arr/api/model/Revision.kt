/*
 * Holds a release's revision numbers and repack flag, each defaulted.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Revision(
    val version: Int = 1,
    val real: Int = 0,
    val isRepack: Boolean = false,
)
