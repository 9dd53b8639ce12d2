package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.seerr.api.model.ApprovalStatus
import kotlinx.coroutines.flow.first

internal suspend fun CombinedDashboardViewModel.approveRequest(
    requestId: Long,
    profileId: Long?,
    rootFolder: String?,
    languageProfileId: Long?,
    seasons: List<Int>,
) {
    // The request id is approved on the selected Seerr instance, whose requests the dashboard
    // lists; the refresh runs after it has returned.
    instanceManager.selectedSeerrRepository.first()?.let { repository ->
        repository.setRequestStatus(
            requestId,
            ApprovalStatus.Approve,
            profileId,
            rootFolder,
            languageProfileId,
            seasons,
        )
    }
    refresh()
}
