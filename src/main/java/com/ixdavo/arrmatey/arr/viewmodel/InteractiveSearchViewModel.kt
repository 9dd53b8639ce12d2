package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.SeriesRelease
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.state.ReleaseLibrary
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.arr.usecase.DownloadReleaseUseCase
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.NetworkResult
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.utils.MokoStrings
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The interactive search of one item ([mediaId]) on the selected instance of [instanceType]: the
 * releases its indexers offer, and the grab of one.
 * A series season's search lists either its season packs or its single episodes, as [filterBy] says.
 */
class InteractiveSearchViewModel(
    private val instanceType: InstanceType,
    @JvmField val filterBy: ReleaseFilterBy,
    private val mediaId: Long?,
    private val getArrInstanceRepositoryUseCase: GetArrInstanceRepositoryUseCase,
    private val downloadReleaseUseCase: DownloadReleaseUseCase,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
) : ViewModel() {

    private val _releases = MutableStateFlow<ReleaseLibrary>(ReleaseLibrary.Initial)
    val releases: StateFlow<ReleaseLibrary> = _releases.asStateFlow()

    private val _grabStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val grabStatus: StateFlow<OperationStatus> = _grabStatus.asStateFlow()

    /** Searches the indexers of the selected instance for the releases of [params]. */
    fun search(params: ReleaseParams) {
        viewModelScope.launch { fetchReleases(params) }
    }

    suspend fun fetchReleases(params: ReleaseParams) {
        val repository = getArrInstanceRepositoryUseCase.observeSelected(instanceType).first()
        if (repository == null) {
            _releases.value = ReleaseLibrary.Error(HttpErrorType.Unexpected, "No $instanceType instance")
            return
        }
        _releases.value = ReleaseLibrary.Loading
        _releases.value = when (val result = repository.libraryRepository.client.getReleases(params)) {
            is NetworkResult.Success -> ReleaseLibrary.Success(result.data.filter(::matchesFilter))
            is NetworkResult.Error -> {
                logger.error(result.cause) { "Interactive search failed: ${result.message}" }
                ReleaseLibrary.Error(result.errorType.toHttpError(), result.message ?: mokoStrings.getString(MR.strings.error_generic_title))
            }
            NetworkResult.Loading -> ReleaseLibrary.Loading
        }
    }

    // Only a series season's releases are split into packs and single episodes.
    private fun matchesFilter(release: ArrRelease): Boolean =
        release !is SeriesRelease || release.fullSeason == (filterBy == ReleaseFilterBy.SeasonPack)

    /**
     * Sends [release] to the download client. With [force] the release goes even when the
     * instance rejected it.
     */
    fun grabRelease(release: ArrRelease, force: Boolean) {
        if (!force && !release.downloadAllowed) return
        // Ties the grab back to the item searched for when the client did not.
        if (release.mediaId == null) release.mediaId = mediaId
        viewModelScope.launch {
            _grabStatus.value = OperationStatus.InProgress
            _grabStatus.value = when (val result = downloadReleaseUseCase(instanceType, release, null)) {
                is NetworkResult.Success -> OperationStatus.Success()
                is NetworkResult.Error -> OperationStatus.Error(result.code, result.message, result.cause)
                NetworkResult.Loading -> OperationStatus.InProgress
            }
        }
    }

    fun resetGrabStatus() {
        _grabStatus.value = OperationStatus.Idle
    }
}
