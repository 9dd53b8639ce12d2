/*
 * Decides whether a Seerr user may request a title. Admins may, and others need a general or
 * type-specific request permission, from the 4K set when 4K is asked for.
 */
package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission

fun SeerrUser?.canRequestMedia(mediaType: RequestType?, allow4k: Boolean): Boolean {
    // A null user may request nothing.
    val user = this ?: return false
    if (user.hasPermission(UserPermission.ADMIN)) return true

    // For a movie without 4K, REQUEST or REQUEST_MOVIE is enough, so a user holding only
    // REQUEST_TV gets false.
    val typed = when (mediaType) {
        RequestType.Movie -> {
            // The 4K check does not fall back to the plain request permissions.
            if (allow4k) user.hasAnyPermission(UserPermission.REQUEST_4K, UserPermission.REQUEST_4K_MOVIE)
            else user.hasAnyPermission(UserPermission.REQUEST, UserPermission.REQUEST_MOVIE)
        }

        RequestType.Tv -> {
            if (allow4k) user.hasAnyPermission(UserPermission.REQUEST_4K, UserPermission.REQUEST_4K_TV)
            else user.hasAnyPermission(UserPermission.REQUEST, UserPermission.REQUEST_TV)
        }

        else -> {
            // Treat unknown/null as "any media type": any general or specific permission is enough.
            if (allow4k) user.hasAnyPermission(
                UserPermission.REQUEST_4K,
                UserPermission.REQUEST_4K_MOVIE,
                UserPermission.REQUEST_4K_TV,
            )
            else user.hasAnyPermission(
                UserPermission.REQUEST,
                UserPermission.REQUEST_MOVIE,
                UserPermission.REQUEST_TV,
            )
        }
    }
    return typed
}
