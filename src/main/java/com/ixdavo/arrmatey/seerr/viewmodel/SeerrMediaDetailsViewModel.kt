package com.ixdavo.arrmatey.seerr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.seerr.api.model.PersonCredits
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.state.SeerrDetailsState
import com.ixdavo.arrmatey.seerr.usecase.CancelRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetPersonCreditsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMediaDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMovieRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrTvRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.SetRequestApprovalStatusUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitRequestUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The details of one Seerr movie, series or person ([instanceId] is its TMDB id, [requestType]
 * its kind), loaded from the selected Seerr instance and again whenever that instance changes.
 */
class SeerrMediaDetailsViewModel(
    private val instanceId: Long,
    private val requestType: RequestType,
    private val seerrInstanceRepository: GetSeerrInstanceRepositoryUseCase,
    private val getSeerrMediaDetails: GetSeerrMediaDetailsUseCase,
    private val updateSeerrRequestStatus: SetRequestApprovalStatusUseCase,
    private val deleteMyRequest: CancelRequestUseCase,
    private val getSeerrTvRatings: GetSeerrTvRatingsUseCase,
    private val getSeerrMovieRatings: GetSeerrMovieRatingsUseCase,
    private val submitIssue: SubmitIssueUseCase,
    private val submitRequest: SubmitRequestUseCase,
    private val getPersonCredits: GetPersonCreditsUseCase,
) : ViewModel() {
    private val instanceManager = seerrInstanceRepository.instanceManager

    private val _uiState = MutableStateFlow<SeerrDetailsState>(SeerrDetailsState.Initial)
    val uiState: StateFlow<SeerrDetailsState> = _uiState.asStateFlow()

    private val _personCredits = MutableStateFlow<PersonCredits?>(null)
    val personCredits: StateFlow<PersonCredits?> = _personCredits.asStateFlow()

    val selectedInstance: StateFlow<Instance?> =
        instanceManager.state.map { it.selectedInstances[InstanceType.Seerr] }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The repository the details were last loaded from; null until a Seerr instance is ready. */
    var currentRepository: SeerrInstanceRepository? = null
        private set

    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            instanceManager.selectedSeerrRepository.collect { repository ->
                currentRepository = repository
                if (repository != null) loadData(repository)
            }
        }
    }

    /** Loads the item anew from [repository]; a running load is cancelled first. */
    fun loadData(repository: SeerrInstanceRepository) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            if (requestType == RequestType.Person) {
                _uiState.value = SeerrDetailsState.Loading
                _uiState.value = when (val details = repository.client.getPersonDetails(instanceId)) {
                    is NetworkResult.Success -> SeerrDetailsState.Success(details.data, null, null)
                    is NetworkResult.Error -> SeerrDetailsState.Error(details.errorType.toHttpError(), details.message)
                    is NetworkResult.Loading -> SeerrDetailsState.Loading
                }
                _personCredits.value = (repository.client.getPersonCredits(instanceId) as? NetworkResult.Success)?.data
                return@launch
            }
            getSeerrMediaDetails(repository, requestType, instanceId).collect { state ->
                _uiState.value = if (state is SeerrDetailsState.Success) {
                    when (requestType) {
                        RequestType.Movie -> state.copy(movieRatings = (repository.client.getMovieRatings(instanceId) as? NetworkResult.Success)?.data)
                        RequestType.Tv -> state.copy(tvRatings = (repository.client.getTvRatings(instanceId) as? NetworkResult.Success)?.data)
                        else -> state
                    }
                } else {
                    state
                }
            }
        }
    }
}
