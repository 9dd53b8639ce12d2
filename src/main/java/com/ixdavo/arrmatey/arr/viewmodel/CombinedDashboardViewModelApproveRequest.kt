package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.seerr.api.model.ApprovalStatus

internal suspend fun CombinedDashboardViewModel.approveRequest(
    requestId: Long,
    profileId: Long?,
    rootFolder: String?,
    languageProfileId: Long?,
    seasons: List<Int>,
) {
    // Each Seerr repository gets the approval with the same request id, one after another. The
    // refresh runs only after all of them have returned.
    instanceManager.getAllSeerrRepositories().forEach { repository ->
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
