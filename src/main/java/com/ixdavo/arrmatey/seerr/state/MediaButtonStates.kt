package com.ixdavo.arrmatey.seerr.state

import com.ixdavo.arrmatey.seerr.api.model.RequestMedia
import com.ixdavo.arrmatey.seerr.api.model.RequestStatus
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrMediaStatus
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission

/**
 * The Seerr actions a title of [requestType] offers, from Seerr's record of it (null while Seerr
 * holds none): a title nobody asked for yet (or whose copy was deleted) is requested; a series
 * with fewer requested seasons than its [numberOfSeasons] is requested further; the 4K copy
 * likewise, by a user who may ask for 4K; a pending request is approved by an admin or a request
 * manager; an issue is reported on what is (partly) available; the admin marks the title
 * available, removes it from its service and clears its data.
 */
fun RequestMedia?.toButtonState(
    numberOfSeasons: Int,
    isAdmin: Boolean,
    user: SeerrUser?,
    requestType: RequestType?,
): MediaButtonState {
    val status = SeerrMediaStatus.fromValue(this?.status)
    val status4k = SeerrMediaStatus.fromValue(this?.status4k)
    val requests = this?.requests.orEmpty()
    // The seasons that a standing (not declined) request holds.
    val requestedSeasons = requests.filter { !it.is4k && it.status != RequestStatus.Declined.value }
        .flatMap { request -> request.seasons.map { it.seasonNumber } }.toSet()
    val fourK = if (requestType == RequestType.Tv) UserPermission.REQUEST_4K_TV else UserPermission.REQUEST_4K_MOVIE
    val mayRequest4k = isAdmin || user?.hasAnyPermission(UserPermission.REQUEST_4K, fourK) == true
    val managesRequests = isAdmin || user?.hasPermission(UserPermission.MANAGE_REQUESTS) == true
    return MediaButtonState(
        showRequestButton = status.isRequestable(),
        showRequestMoreButton = requestType == RequestType.Tv && !status.isRequestable() &&
            status != SeerrMediaStatus.Available && status != SeerrMediaStatus.Blacklisted &&
            requestedSeasons.size < numberOfSeasons,
        showRequest4kButton = mayRequest4k && status4k.isRequestable(),
        showApproveRequestButton = managesRequests && requests.any { it.status == RequestStatus.Pending.value },
        showReportIssueButton = status.isShown() || status4k.isShown(),
        showMarkAsAvailableButton = isAdmin && this != null && status != SeerrMediaStatus.Available,
        showRemoveFromServiceButton = isAdmin && status.isShown(),
        showClearDataButton = isAdmin && this != null,
    )
}

private fun SeerrMediaStatus?.isRequestable() =
    this == null || this == SeerrMediaStatus.Unknown || this == SeerrMediaStatus.Deleted

private fun SeerrMediaStatus?.isShown() =
    this == SeerrMediaStatus.Available || this == SeerrMediaStatus.PartiallyAvailable
