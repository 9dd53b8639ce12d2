package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.CustomFormat
import com.ixdavo.arrmatey.arr.api.model.Language
import com.ixdavo.arrmatey.arr.api.model.QualityInfo
import com.ixdavo.arrmatey.arr.api.model.ReleaseProtocol
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.SeriesRelease
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.state.ReleaseLibrary
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.arr.usecase.DownloadReleaseUseCase
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.compose.utils.ReleaseSortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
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
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The interactive search of one item ([mediaId]) on the selected instance of [instanceType]: the
 * releases its indexers offer, and the grab of one.
 * A series season's search lists either its season packs or its single episodes, as [filterBy] says
 * (the menu switches it); the menu also sorts the releases and narrows them to one language, custom
 * format, quality, indexer or protocol.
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

    private val _filterBy = MutableStateFlow(filterBy)
    val releaseFilterBy: StateFlow<ReleaseFilterBy> = _filterBy.asStateFlow()

    private val _sortBy = MutableStateFlow(ReleaseSortBy.Weight)
    val sortBy: StateFlow<ReleaseSortBy> = _sortBy.asStateFlow()

    private val _sortOrder = MutableStateFlow(SortOrder.Asc)
    val sortOrder: StateFlow<SortOrder> = _sortOrder.asStateFlow()

    private val _filters = MutableStateFlow(ReleaseFilters())
    val filters: StateFlow<ReleaseFilters> = _filters.asStateFlow()

    /** The releases found, narrowed by the menu's filters and in its order. */
    val shownReleases: StateFlow<ReleaseLibrary> =
        combine(_releases, _filterBy, _sortBy, _sortOrder, _filters) { library, filterBy, sortBy, order, filters ->
            if (library !is ReleaseLibrary.Success) library
            else ReleaseLibrary.Success(sortBy.sort(library.items.filter { matchesFilter(it, filterBy) && filters.matches(it) }, order))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ReleaseLibrary.Initial)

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
            is NetworkResult.Success -> ReleaseLibrary.Success(result.data)
            is NetworkResult.Error -> {
                logger.error(result.cause) { "Interactive search failed: ${result.message}" }
                ReleaseLibrary.Error(result.errorType.toHttpError(), result.message ?: mokoStrings.getString(MR.strings.error_generic_title))
            }
            NetworkResult.Loading -> ReleaseLibrary.Loading
        }
    }

    // Only a series season's releases are split into packs and single episodes.
    private fun matchesFilter(release: ArrRelease, filterBy: ReleaseFilterBy): Boolean =
        release !is SeriesRelease || release.fullSeason == (filterBy == ReleaseFilterBy.SeasonPack)

    fun setFilterBy(filterBy: ReleaseFilterBy) {
        _filterBy.value = filterBy
    }

    fun setSortBy(sortBy: ReleaseSortBy) {
        _sortBy.value = sortBy
    }

    fun setSortOrder(order: SortOrder) {
        _sortOrder.value = order
    }

    /** Narrows the releases by [change] of the filters; a null value of a filter lets every release through. */
    fun setFilters(change: ReleaseFilters.() -> ReleaseFilters) {
        _filters.update(change)
    }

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

/** The menu's filters of the releases: each one set keeps the releases that have that value. */
data class ReleaseFilters(
    val language: Language? = null,
    val customFormat: CustomFormat? = null,
    val quality: QualityInfo? = null,
    val indexer: String? = null,
    val protocol: ReleaseProtocol? = null,
) {
    fun matches(release: ArrRelease): Boolean =
        (language == null || language in release.languages) &&
            (customFormat == null || customFormat in release.customFormats) &&
            (quality == null || quality == release.quality) &&
            (indexer == null || indexer == release.indexer) &&
            (protocol == null || protocol == release.protocol)
}
