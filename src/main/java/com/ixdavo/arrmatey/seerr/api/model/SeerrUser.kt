/*
 * Decodes a Seerr user and derives a display name and permission checks from it.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant

/** A Seerr user as `auth/me` and the user list give it; [permissions] is Seerr's permission bit mask. */
@Serializable
data class SeerrUser(
    val id: Long = 0,
    val email: String? = null,
    val username: String? = null,
    val plexUsername: String? = null,
    val jellyfinUsername: String? = null,
    val displayName: String? = null,
    val avatar: String? = null,
    val permissions: Long = 0,
    val userType: Int? = null,
    val requestCount: Int = 0,
    val createdAt: Instant? = null,
    val updatedAt: Instant? = null,
) {
    /**
     * Takes the first non-null of display name, username, Jellyfin name, Plex name and email; else
     * empty.
     */
    val effectiveDisplayName: String get() = displayName ?: username ?: jellyfinUsername ?: plexUsername ?: email.orEmpty()

    /**
     * Masks one bit: permissions 6 with bit 2 gives 2, so true.
     */
    fun hasPermission(permission: UserPermission): Boolean = permissions and permission.bit.toLong() != 0L

    /**
     * With no arguments, any() returns false.
     */
    fun hasAnyPermission(vararg permission: UserPermission): Boolean = permission.any { hasPermission(it) }
}
