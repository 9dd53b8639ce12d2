/*
 * Checks canRequestMedia against users built from permission bits. Plain REQUEST allows only
 * non-4K requests, and a 4K movie permission allows only 4K movies. ADMIN allows 4K TV, and a null
 * user is refused.
 */
package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CanRequestMediaTest {
    /**
     * Adds the permissions' bits into one Long mask, which equals OR-ing them only while each
     * permission is passed once; passing one twice would add its bit twice.
     */
    private fun user(vararg permissions: UserPermission) =
        SeerrUser(id = 1, permissions = permissions.sumOf { it.bit.toLong() })

    @Test fun fourKRequestsNeedTheFourKPermissionsOfTheirType() {
        val movieRequester = user(UserPermission.REQUEST)
        assertTrue(movieRequester.canRequestMedia(RequestType.Movie, false))
        assertFalse(movieRequester.canRequestMedia(RequestType.Movie, true))
        val fourKMovies = user(UserPermission.REQUEST_4K_MOVIE)
        assertTrue(fourKMovies.canRequestMedia(RequestType.Movie, true))
        assertFalse(fourKMovies.canRequestMedia(RequestType.Tv, true))
        assertTrue(user(UserPermission.ADMIN).canRequestMedia(RequestType.Tv, true))
    }

    @Test fun unknownUserOrTypeFollowsTheGeneralRules() {
        assertFalse((null as SeerrUser?).canRequestMedia(RequestType.Movie, false))
        assertTrue(user(UserPermission.REQUEST_TV).canRequestMedia(null, false))
        assertFalse(user(UserPermission.VOTE).canRequestMedia(null, false))
    }
}
