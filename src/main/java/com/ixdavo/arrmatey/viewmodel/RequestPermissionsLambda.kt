/*
 * Builds the SeerrRequestPermissions for a details screen from the Seerr user, a 4K flag and the
 * UI state. The request type is worked out first, and then each flag is checked against the user's
 * permissions. A null user turns on every flag except willAutoApprove, which the trailing == true
 * makes false.
 */
package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.seerr.policy.SeerrRequestPermissions

internal class RequestPermissionsLambda(
    private val viewModel: UnifiedMediaDetailsViewModel) : suspend (SeerrUser?, Boolean, UnifiedMediaDetailsUiState?) -> SeerrRequestPermissions {
    /**
     * p1 is the user, p2 says whether the request is 4K, and p3 is the current UI state.
     */
    override suspend fun invoke(p1: SeerrUser?, p2: Boolean, p3: UnifiedMediaDetailsUiState?): SeerrRequestPermissions {
        val seerrUser = p1
        val is4K = p2
        val seerrMedia = (p3 as? UnifiedMediaDetailsUiState.Success)?.seerrMedia
        // A Success state holding TvDetails forces Tv; otherwise the view model's resolved type is
        // used, so a non-Success state with no resolved type gives Movie.
        val requestType = if (seerrMedia is TvDetails) RequestType.Tv else viewModel.resolvedRequestType ?: RequestType.Movie
        // Without a known user every permission is granted except bypassing approval
        return SeerrRequestPermissions(
            canConfigureAdvanced = seerrUser == null || seerrUser.hasAnyPermission(UserPermission.ADMIN, UserPermission.REQUEST_ADVANCED),
            canRequestForOtherUsers = seerrUser == null || seerrUser.hasAnyPermission(UserPermission.ADMIN, UserPermission.MANAGE_USERS, UserPermission.MANAGE_REQUESTS),
            canRequestThis = seerrUser == null || seerrUser.canRequestMedia(requestType, is4K),
            willAutoApprove = seerrUser?.let {
                // ADMIN auto-approves any request; otherwise a 4K request is checked only against
                // the 4K permissions and a standard one only against the non-4K ones.
                it.hasPermission(UserPermission.ADMIN) || if (!is4K) when (requestType) {
                    RequestType.Movie -> it.hasAnyPermission(UserPermission.AUTO_APPROVE, UserPermission.AUTO_APPROVE_MOVIE)
                    RequestType.Tv -> it.hasAnyPermission(UserPermission.AUTO_APPROVE, UserPermission.AUTO_APPROVE_TV)
                    else -> it.hasPermission(UserPermission.AUTO_APPROVE)
                } else when (requestType) {
                    RequestType.Movie -> it.hasAnyPermission(UserPermission.AUTO_APPROVE_4K, UserPermission.AUTO_APPROVE_4K_MOVIE)
                    RequestType.Tv -> it.hasAnyPermission(UserPermission.AUTO_APPROVE_4K, UserPermission.AUTO_APPROVE_4K_TV)
                    else -> it.hasPermission(UserPermission.AUTO_APPROVE_4K)
                }
            } == true,
        )
    }
}
