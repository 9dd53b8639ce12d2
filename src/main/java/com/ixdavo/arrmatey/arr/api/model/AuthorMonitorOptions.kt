/*
 * Holds two optional author-monitoring settings, each null when not given.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorMonitorOptions(
    val monitored: Boolean? = null,
    val monitorNewItems: AuthorMonitorType? = null
)
