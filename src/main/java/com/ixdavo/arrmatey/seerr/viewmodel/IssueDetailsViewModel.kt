package com.ixdavo.arrmatey.seerr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.usecase.CloseIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetCurrentSeerrUserUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetIssueDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueCommentUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * One Seerr issue: its comments, read again from the selected instance, a new comment and closing
 * it. The current user and the instance use cases are held as the DI hands them; neither offers a
 * call this view model needs yet.
 */
class IssueDetailsViewModel(
    issuePackage: MediaIssuePackage,
    private val getIssueDetailsUseCase: GetIssueDetailsUseCase,
    private val submitIssueCommentUseCase: SubmitIssueCommentUseCase,
    private val closeIssueUseCase: CloseIssueUseCase,
    @Suppress("unused") private val getCurrentSeerrUserUseCase: GetCurrentSeerrUserUseCase,
    @Suppress("unused") private val getSeerrInstanceRepositoryUseCase: GetSeerrInstanceRepositoryUseCase,
) : ViewModel() {

    /** The media the issue is about, as the list handed it over. */
    val details: RequestMediaDetails? = issuePackage.details

    private val _issue = MutableStateFlow(issuePackage.issue)
    val issue: StateFlow<Issue> = _issue.asStateFlow()

    private val _operationStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val operationStatus: StateFlow<OperationStatus> = _operationStatus.asStateFlow()

    init {
        viewModelScope.launch { refresh(issuePackage.issue.id) }
    }

    /** Reads the issue again; a failed read keeps the one on screen. */
    suspend fun refresh(issueId: Long) {
        val result = getIssueDetailsUseCase(issueId)
        if (result is NetworkResult.Success) _issue.value = result.data
    }

    /** Resolves the issue; once Seerr confirms, the issue is read again with its new status. */
    suspend fun closeIssue(issueId: Long) {
        closeIssueUseCase(issueId).collect { status ->
            _operationStatus.value = status
            if (status is OperationStatus.Success) refresh(issueId)
        }
    }

    /** Adds [message] as a comment; the issue Seerr answers with, comments included, replaces the shown one. */
    suspend fun addComment(message: String) {
        if (message.isBlank()) return
        val repository = submitIssueCommentUseCase.instanceManager.selectedSeerrRepository.firstOrNull()
        if (repository == null) {
            _operationStatus.value = OperationStatus.Error(message = "No seerr repository selected")
            return
        }
        _operationStatus.value = OperationStatus.InProgress
        when (val result = repository.client.addIssueComment(_issue.value.id, message.trim())) {
            is NetworkResult.Success -> {
                _issue.value = result.data
                _operationStatus.value = OperationStatus.Success()
            }
            is NetworkResult.Error -> _operationStatus.value = OperationStatus.Error(result.code, result.message, result.cause)
            NetworkResult.Loading -> {}
        }
    }
}
