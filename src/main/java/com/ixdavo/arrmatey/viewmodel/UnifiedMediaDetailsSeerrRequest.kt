package com.ixdavo.arrmatey.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.IssueBody
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.viewmodel.details.submitRequest
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Opens the request sheet of the shown Seerr title and reads what it offers: the Radarr (movie) or
 * Sonarr (series) servers with their profiles and root folders and, for a user who may request for
 * others, the users; and the library instances the title can be added to straight away.
 */
fun UnifiedMediaDetailsViewModel.showRequestSheet() {
    _requestStatus.value = OperationStatus.Idle
    _addItemStatus.value = OperationStatus.Idle
    _isRequestSheetVisible.value = true
    loadAddSheet()
    viewModelScope.launch {
        val repository = instanceHandler.seerrRepositoryFlow.firstOrNull() ?: return@launch
        val tv = resolvedRequestType == RequestType.Tv
        val services = if (tv) repository.getSonarrServices() else repository.getRadarrServices()
        if (services is NetworkResult.Success) {
            _serviceDetails.value = services.data.mapNotNull { service ->
                val details = if (tv) repository.client.getSonarrDetails(service.id) else repository.client.getRadarrDetails(service.id)
                (details as? NetworkResult.Success)?.data
            }
        }
        val user = repository.loggedInUser.value
        if (user == null || user.hasAnyPermission(UserPermission.ADMIN, UserPermission.MANAGE_USERS, UserPermission.MANAGE_REQUESTS)) {
            repository.getUsers()
            _users.value = repository.users.value
        }
    }
}

/** Closes the request sheet. */
fun UnifiedMediaDetailsViewModel.onDismissForm() {
    _isRequestSheetVisible.value = false
}

/**
 * Requests the shown Seerr title ([seasons] of a series) on [serverId] with [profileId] and
 * [rootFolder], for [userId] when that is another user; once Seerr has it, the title is read again.
 */
fun UnifiedMediaDetailsViewModel.requestMedia(
    seasons: Set<Int>,
    serverId: Long?,
    profileId: Long?,
    rootFolder: String?,
    userId: Long?,
    is4k: Boolean,
) {
    val tmdbId = when (val media = (uiState.value as? UnifiedMediaDetailsUiState.Success)?.seerrMedia) {
        is MovieDetails -> media.id
        is TvDetails -> media.id
        null -> null
    }
    viewModelScope.launch {
        submitRequest(
            onFlowStart = { _isAddOrRequestInProgress.value = true },
            repositoryProvider = { instanceHandler.seerrRepositoryFlow.firstOrNull() },
            resolvedRequestType = resolvedRequestType,
            tmdbId = tmdbId,
            userId = userId,
            is4k = is4k,
            serverId = serverId,
            profileId = profileId,
            rootFolder = rootFolder,
            seasons = seasons.sorted().takeIf { resolvedRequestType == RequestType.Tv },
            operationStatus = _requestStatus,
            onFlowComplete = { _isAddOrRequestInProgress.value = false },
            onSuccessRefresh = {
                _requestStatus.value = OperationStatus.Success()
                load()
            },
        )
    }
}

/** Opens the issue report of the shown title. */
fun UnifiedMediaDetailsViewModel.showReportIssueSheet() {
    _isReportIssueSheetVisible.value = true
}

fun UnifiedMediaDetailsViewModel.dismissReportIssueSheet() {
    _isReportIssueSheetVisible.value = false
}

/** Starts a new report: the sheet clears what an earlier one held. */
fun UnifiedMediaDetailsViewModel.resetReportIssue() {
    _reportIssueState.value = ReportIssueUiState()
}

fun UnifiedMediaDetailsViewModel.updateSelectReportIssueCategory(type: IssueType) {
    _reportIssueState.update { it.copy(issueType = type) }
}

fun UnifiedMediaDetailsViewModel.updateIssueMessage(message: String) {
    _reportIssueState.update { it.copy(message = message) }
}

/** The season the issue concerns; null (no number) for none. */
fun UnifiedMediaDetailsViewModel.updateIssueSeason(season: Int?) {
    _reportIssueState.update { it.copy(problemSeason = season) }
}

fun UnifiedMediaDetailsViewModel.updateIssueEpisode(episode: Int?) {
    _reportIssueState.update { it.copy(problemEpisode = episode) }
}

/**
 * Reports the issue on Seerr's record of the title ([UnifiedMediaDetailsViewModel.seerrMediaId]);
 * an episode is sent only with its season. Once Seerr has it the sheet closes; a failure keeps it
 * open with what was typed.
 */
fun UnifiedMediaDetailsViewModel.submitIssue() {
    val seerrMediaId = seerrMediaId ?: return
    val state = _reportIssueState.value
    val problemSeason = state.problemSeason
    val problemEpisode = if (problemSeason != null) state.problemEpisode ?: 0 else 0
    val body = IssueBody(state.issueType.value, state.message, seerrMediaId, problemSeason ?: 0, problemEpisode)
    viewModelScope.launch {
        val repository = instanceHandler.seerrRepositoryFlow.firstOrNull() ?: return@launch
        if (repository.client.submitIssue(body) is NetworkResult.Success) {
            _isReportIssueSheetVisible.value = false
            _reportIssueState.value = ReportIssueUiState()
        }
    }
}
