/*
 * Holds one Tautulli user record decoded with kotlinx.serialization, mapping its snake_case JSON
 * keys onto properties and adding a readable display label.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only userId has no default, so decoding fails without it, while other missing keys become null
 * or an empty list; flags stay as Int values and shared libraries stay as raw JSON elements.
 */
@Serializable
data class TautulliUser(
    @SerialName("user_id") val userId: Long,
    val username: String? = null,
    @SerialName("friendly_name") val friendlyName: String? = null,
    @SerialName("user_thumb") val userThumb: String? = null,
    val thumb: String? = null,
    val email: String? = null,
    @SerialName("is_active") val isActive: Int? = null,
    @SerialName("is_admin") val isAdmin: Int? = null,
    @SerialName("is_home_user") val isHomeUser: Int? = null,
    @SerialName("is_allow_sync") val isAllowSync: Int? = null,
    @SerialName("is_restricted") val isRestricted: Int? = null,
    @SerialName("do_notify") val doNotify: Int? = null,
    @SerialName("keep_history") val keepHistory: Int? = null,
    @SerialName("allow_guest") val allowGuest: Int? = null,
    @SerialName("shared_libraries") val sharedLibraries: List<JsonElement> = emptyList(),
) {
    /**
     * Blank names are skipped, so a friendlyName of "  " with username "guest" gives "guest", and
     * both null with userId 7 gives "User 7".
     */
    val displayName: String
        get() = friendlyName?.takeIf { it.isNotBlank() }
            ?: username?.takeIf { it.isNotBlank() }
            ?: "User $userId"
}
