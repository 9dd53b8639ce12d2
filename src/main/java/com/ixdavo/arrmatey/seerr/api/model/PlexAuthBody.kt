/*
 * Serializable wrapper holding one authToken string, visible only within this module.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class PlexAuthBody(val authToken: String)
