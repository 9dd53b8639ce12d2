/*
 * Dispatches on classId to one of many no-argument actions on the view model. Some ids run work:
 * refresh, paging recommendations, setting handler flags and launching coroutines that confirm a
 * seerr request, delete seerr media, submit an issue or search. Other ids return a value. Ids 15,
 * 19, 21–24, 26 and every unlisted id return the effective arr id, 25 and 27 return the effective
 * arr media, and 20 and 28 return the seerr media id. Value ids are passed to handlers as lazy
 * providers, as ids 27 and 28 are here.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.IssueBody
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import kotlinx.coroutines.launch

/** No-argument screen callbacks bound to [viewModel]; [classId] selects which one runs. */
public class UnifiedMediaDetailsScreenKtExternalSyntheticLambda5(
    public val viewModel: UnifiedMediaDetailsViewModel,
    public val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> viewModel.refresh()
            // If application is null nothing loads and invoke returns Unit.
            1 -> viewModel.recommendationsHandler.application?.loadNextPage()
            2 -> viewModel.recommendationsHandler.defaults?.loadNextPage()
            3 -> viewModel.seerrHandler.head.value = false
            4 -> viewModel.tracearrHandler.loadMoreTracearrHistory(
                viewModel.viewModelScope,
                viewModel.getTracearrInstanceRepositoryUseCase,
                viewModel.preferencesStore,
            )
            5 -> viewModel.arrActionsHandler._pendingSeerrRequest.value = null
            // Launching returns at once, so the request is confirmed after invoke returns.
            6 -> viewModel.viewModelScope.launch {
                viewModel.confirmPendingSeerrRequest()
            }
            7 -> viewModel.performAutomaticLookup()
            // Replaces the issue form with a fresh default state, dropping whatever type, message,
            // season and episode were entered.
            8 -> viewModel.issueHandler.runningSyncCalls.value = ReportIssueUiState()
            9 -> {
                val seerrHandler = viewModel.seerrHandler
                val scope = viewModel.viewModelScope
                val getRepository = suspend { viewModel.getSeerrRepository() }
                // Id 28 resolves the seerr media id only when deleteMedia calls it, so it reflects
                // the state at that moment.
                val getSeerrMediaId = UnifiedMediaDetailsScreenKtExternalSyntheticLambda5(viewModel, 28)
                val refresh = viewModel::refresh
                scope.launch {
                    seerrHandler.deleteMedia(getRepository, getSeerrMediaId, refresh)
                }
            }
            10 -> viewModel.issueHandler.readyAsyncCalls.value = true
            11 -> {
                val issueHandler = viewModel.issueHandler
                val scope = viewModel.viewModelScope
                val seerrMediaId = viewModel.seerrMediaId
                // With no seerrMediaId nothing is built or submitted, and no error is raised.
                if (seerrMediaId != null) {
                    val state = issueHandler.runningSyncCalls.value
                    val problemSeason = state.problemSeason
                    // An episode is only reported together with its season
                    val problemEpisode = if (problemSeason != null) state.problemEpisode ?: 0 else 0
                    // Example: season 2 with episode null sends season 2, episode 0. Season null
                    // with episode 5 sends 0 and 0.
                    val body = IssueBody(state.issueType.value, state.message, seerrMediaId, problemSeason ?: 0, problemEpisode)
                    scope.launch {
                        issueHandler.submitIssue(body)
                    }
                }
            }
            12 -> {
                val arrActionsHandler = viewModel.arrActionsHandler
                val scope = viewModel.viewModelScope
                val getRepository = suspend { viewModel.getArrRepository() }
                // Id 27 supplies the effective arr media from the current _uiState each time
                // searchMedia asks.
                val getArrMedia = UnifiedMediaDetailsScreenKtExternalSyntheticLambda5(viewModel, 27)
                scope.launch {
                    arrActionsHandler.searchMedia(getRepository, getArrMedia)
                }
            }
            13 -> viewModel.issueHandler.readyAsyncCalls.value = false
            14 -> viewModel.performAutomaticLookup()
            // Evaluated against _uiState.value at call time, so a provider sees the latest state
            // rather than the state at construction.
            15 -> return viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value)
            16 -> viewModel._isAddOrRequestInProgress.value = true
            17 -> viewModel._isAddOrRequestInProgress.value = false
            18 -> viewModel.dataObserver.observeData(viewModel._uiState)
            19 -> return viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value)
            20 -> {
                // Only a Success state carries seerrMedia. Any other state skips to the fallback.
                val success = viewModel.uiState.value as? UnifiedMediaDetailsUiState.Success
                val mediaInfo = success?.seerrMedia?.mediaInfo
                if (mediaInfo != null) {
                    // A loaded seerr mediaInfo id takes precedence over the view model's
                    // seerrMediaId.
                    return mediaInfo.id
                }
                return viewModel.seerrMediaId
            }
            21 -> return viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value)
            22 -> return viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value)
            23 -> return viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value)
            24 -> return viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value)
            25 -> return viewModel.instanceHandler.getEffectiveArrMedia(viewModel._uiState.value)
            26 -> return viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value)
            27 -> return viewModel.instanceHandler.getEffectiveArrMedia(viewModel._uiState.value)
            28 -> {
                val success = viewModel.uiState.value as? UnifiedMediaDetailsUiState.Success
                val mediaInfo = success?.seerrMedia?.mediaInfo
                if (mediaInfo != null) {
                    return mediaInfo.id
                }
                return viewModel.seerrMediaId
            }
            else -> return viewModel.instanceHandler.getEffectiveArrId(viewModel._uiState.value)
        }
        // Branches that run an action rather than return a value end here, so they yield Unit.
        return Unit
    }
}
