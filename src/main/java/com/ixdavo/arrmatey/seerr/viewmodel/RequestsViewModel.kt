package com.ixdavo.arrmatey.seerr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.client.paging.PagingController
import com.ixdavo.arrmatey.compose.SeerrTab
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.seerr.state.RequestOperationsState
import com.ixdavo.arrmatey.seerr.usecase.CancelRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetCurrentSeerrUserUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetIssuesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetRequestsUseCase
import com.ixdavo.arrmatey.seerr.usecase.RemoveSeerrMediaFileUseCase
import com.ixdavo.arrmatey.seerr.usecase.SetRequestApprovalStatusUseCase
import com.ixdavo.arrmatey.seerr.usecase.invoke
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The requests and issues of the selected Seerr instance: both lists page by page under their
 * filters, the signed-in user and what they may manage, the pending and open counts, and the
 * actions on a request (approve, decline, cancel, delete).
 */
@OptIn(ExperimentalCoroutinesApi::class)
class RequestsViewModel(
    getSeerrInstanceRepositoryUseCase: GetSeerrInstanceRepositoryUseCase,
    private val getCurrentSeerrUserUseCase: GetCurrentSeerrUserUseCase,
    private val getRequestsUseCase: GetRequestsUseCase,
    private val getIssuesUseCase: GetIssuesUseCase,
    private val setRequestApprovalStatusUseCase: SetRequestApprovalStatusUseCase,
    private val cancelRequestUseCase: CancelRequestUseCase,
    @Suppress("unused") private val removeSeerrMediaFileUseCase: RemoveSeerrMediaFileUseCase,
) : ViewModel() {

    private val repository: StateFlow<SeerrInstanceRepository?> =
        getSeerrInstanceRepositoryUseCase.instanceManager.selectedSeerrRepository
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _requestFilter = MutableStateFlow(RequestState.All)
    val requestFilter: StateFlow<RequestState> = _requestFilter.asStateFlow()

    private val _issueFilter = MutableStateFlow(IssueState.Open)
    val issueFilter: StateFlow<IssueState> = _issueFilter.asStateFlow()

    private val requestPaging = PagingController<MediaRequestPackage>(viewModelScope, { it.request.id }) { page ->
        repository.value?.let { getRequestsUseCase(it, _requestFilter.value, page) } ?: noInstance
    }
    val requests: StateFlow<PagedData<MediaRequestPackage>> = requestPaging.state

    private val issuePaging = PagingController<MediaIssuePackage>(viewModelScope, { it.issue.id }) { page ->
        repository.value?.let { getIssuesUseCase(it, _issueFilter.value, page) } ?: noInstance
    }
    val issues: StateFlow<PagedData<MediaIssuePackage>> = issuePaging.state

    private val _currentUser = MutableStateFlow<SeerrUser?>(null)
    val currentUser: StateFlow<SeerrUser?> = _currentUser.asStateFlow()

    /** Whether the user may approve, decline and delete others' requests. */
    val canManageRequests: StateFlow<Boolean> = _currentUser
        .map { it?.hasAnyPermission(UserPermission.ADMIN, UserPermission.MANAGE_REQUESTS) == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Whether the user may see issues, which gives the screen its issues tab. */
    val showIssues: StateFlow<Boolean> = _currentUser
        .map {
            it?.hasAnyPermission(
                UserPermission.ADMIN, UserPermission.MANAGE_ISSUES, UserPermission.VIEW_ISSUES, UserPermission.CREATE_ISSUES,
            ) == true
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _selectedTab = MutableStateFlow(SeerrTab.Requests)
    val selectedTab: StateFlow<SeerrTab> = _selectedTab.asStateFlow()

    val pendingRequestsCount: StateFlow<Int> = repository
        .flatMapLatest { it?.pendingRequestsCount ?: flowOf(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val openIssuesCount: StateFlow<Int> = repository
        .flatMapLatest { it?.openIssuesCount ?: flowOf(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val _operations = MutableStateFlow(RequestOperationsState())
    val operations: StateFlow<RequestOperationsState> = _operations.asStateFlow()

    init {
        // Each newly selected instance: its user first, since the request list is narrowed to
        // the user's own requests when they may not see all; then both lists and the counts.
        viewModelScope.launch {
            repository.collect { repo ->
                _currentUser.value = repo?.let { getCurrentSeerrUserUseCase(it) }
                if (repo != null) refresh()
            }
        }
    }

    fun refresh() {
        refreshRequests()
        refreshIssues()
    }

    fun refreshRequests() {
        requestPaging.loadInitialPage()
        refreshCounts()
    }

    fun refreshIssues() {
        issuePaging.loadInitialPage()
        refreshCounts()
    }

    fun loadMoreRequests() = requestPaging.loadNextPage()

    fun loadMoreIssues() = issuePaging.loadNextPage()

    fun setRequestFilter(filter: RequestState) {
        _requestFilter.value = filter
        requestPaging.loadInitialPage()
    }

    fun setIssueFilter(filter: IssueState) {
        _issueFilter.value = filter
        issuePaging.loadInitialPage()
    }

    fun selectTab(tab: SeerrTab) {
        _selectedTab.value = tab
    }

    fun dismissIssueError() = issuePaging.clearError()

    fun resetIssueFilter() { setIssueFilter(IssueState.Open); refreshCounts() }

    fun approveRequest(request: MediaRequest) = operate(request) { setRequestApprovalStatusUseCase(it, request, approve = true) }

    fun declineRequest(request: MediaRequest) = operate(request) { setRequestApprovalStatusUseCase(it, request, approve = false) }

    /** Sends a failed request to its service again, as approving it does. */
    fun retryRequest(request: MediaRequest) = approveRequest(request)

    fun cancelRequest(request: MediaRequest) = operate(request) { cancelRequestUseCase(it, request) }

    fun deleteRequest(request: MediaRequest) = cancelRequest(request)

    fun resetOperationState() {
        _operations.value = RequestOperationsState()
    }

    /** Runs [action] on [request]; once it succeeded the list and the counts are read again. */
    private fun operate(request: MediaRequest, action: suspend (SeerrInstanceRepository) -> NetworkResult<*>) {
        val repo = repository.value ?: return
        _operations.value = RequestOperationsState(request.id, OperationStatus.InProgress)
        viewModelScope.launch {
            _operations.value = when (val result = action(repo)) {
                is NetworkResult.Error -> RequestOperationsState(request.id, OperationStatus.Error(result.code, result.message))
                else -> {
                    refreshRequests()
                    RequestOperationsState(request.id, OperationStatus.Success())
                }
            }
        }
    }

    private fun refreshCounts() {
        val repo = repository.value ?: return
        viewModelScope.launch { repo.refreshCounts() }
    }

    private companion object {
        val noInstance = NetworkResult.Error(message = "No Seerr instance selected")
    }
}
