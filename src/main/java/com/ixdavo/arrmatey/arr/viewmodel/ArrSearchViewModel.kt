/*
 * Searches an instance for media to add and shows the results in the chosen order. search() writes
 * the raw results into one state and cancels any search still running. lookupUiState combines that
 * state with the sort key and sort order, and sorts again whenever either of them changes, without
 * a new request. activeMediaIds reads the unsorted results. The instance comes from the given id
 * when there is one, otherwise from the current selection of the instance type.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.LookupParams
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.arr.usecase.GetLookupResultsUseCase
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The search for new media to add to an *arr instance: the instance with [instanceId], or the
 * selected one of [instanceType] when it is null. The results come in the chosen order; the ones
 * the library already holds carry their library id.
 */
class ArrSearchViewModel(
    private val instanceType: InstanceType,
    private val instanceId: Long?,
    private val getLookupResultsUseCase: GetLookupResultsUseCase,
    private val getArrInstanceRepositoryUseCase: GetArrInstanceRepositoryUseCase,
    private val defaultPreferencesStore: DefaultPreferencesStore,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
) : ViewModel() {

    /**
     * Holds the results in the order the service returned them; only lookupUiState sorts them, so
     * changing the sort never repeats the request.
     */
    @JvmField val _lookupUiState = MutableStateFlow<ArrLibrary>(ArrLibrary.Initial)

    /**
     * Relevance falls to the all-equal comparator, so by default the results keep the service's
     * order.
     */
    @JvmField val _sortBy = MutableStateFlow(SortBy.Relevance)
    val sortBy: StateFlow<SortBy> = _sortBy

    @JvmField val _sortOrder = MutableStateFlow(SortOrder.Asc)
    val sortOrder: StateFlow<SortOrder> = _sortOrder

    /** The results of the last search, in the chosen order. */
    val lookupUiState: StateFlow<ArrLibrary> = combine(_lookupUiState, _sortBy, _sortOrder) { state, sortBy, sortOrder ->
        if (state is ArrLibrary.Success) state.copy(items = state.items.sortedWith(comparator(sortBy, sortOrder))) else state
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ArrLibrary.Initial)

    /** The library ids of the results that are already in the library. */
    val activeMediaIds: StateFlow<Set<Long>> = _lookupUiState.map { state ->
        (state as? ArrLibrary.Success)?.items.orEmpty().mapNotNull { it.id?.takeIf { id -> id != 0L } }.toSet()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * Reads as true until the store emits its first value.
     */
    val searchShowBanners: StateFlow<Boolean> =
        defaultPreferencesStore.searchShowBanners.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * The running search, kept so that the next call can cancel it.
     */
    private var searchJob: Job? = null

    /** The sort keys the results offer: the order of relevance, then the library's. */
    fun getAvailableSortModes(): List<SortBy> = listOf(SortBy.Relevance) + SortBy.typeEntries(instanceType)

    /** Searches the instance for [query]; a new search replaces one still running. */
    fun search(query: String) {
        // Cancels the older search before starting the new one, so the two never run at once.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            val repository = repository()
            // Without a repository the state goes straight to Error, skipping Loading.
            if (repository == null) {
                _lookupUiState.value = ArrLibrary.Error(HttpErrorType.Unexpected, "Instance not found")
                return@launch
            }
            _lookupUiState.value = ArrLibrary.Loading
            // Successful results carry default InstancePreferences; the order comes from _sortBy
            // and _sortOrder instead.
            _lookupUiState.value = when (val result = repository.libraryRepository.client.lookup(LookupParams(query))) {
                is NetworkResult.Success -> ArrLibrary.Success(result.data, InstancePreferences())
                is NetworkResult.Error -> {
                    logger.error(result.cause) { "Lookup of \"$query\" failed: ${result.message}" }
                    // The localized generic title stands in when the error has no message.
                    ArrLibrary.Error(result.errorType.toHttpError(), result.message ?: mokoStrings.getString(MR.strings.error_generic_title))
                }
                NetworkResult.Loading -> ArrLibrary.Loading
            }
        }
    }

    /**
     * An explicit instanceId wins. Otherwise the first value of the selected repository is used,
     * which is null when no instance of instanceType is selected.
     */
    private suspend fun repository(): ArrInstanceRepository? =
        if (instanceId != null) getLookupResultsUseCase.instanceManager.getArrRepository(instanceId)
        else getArrInstanceRepositoryUseCase.observeSelected(instanceType).first()

    private fun comparator(sortBy: SortBy, sortOrder: SortOrder): Comparator<ArrMedia> {
        val ascending: Comparator<ArrMedia> = when (sortBy) {
            // Compares sortTitle without regard to case, and uses title when sortTitle is empty.
            // For example, "alien" sorts before "The Matrix" because "a" comes before "t".
            SortBy.Title, SortBy.TitleLastFirst -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.sortTitle.ifEmpty { it.title } }
            SortBy.Year -> compareBy { it.year }
            SortBy.Added -> compareBy { it.added }
            // The service's own order.
            else -> Comparator { _, _ -> 0 }
        }
        // sortedWith is stable and the fallback comparator returns 0 for every pair, so Relevance
        // keeps the service's order even when reversed for Desc.
        return if (sortOrder == SortOrder.Desc) ascending.reversed() else ascending
    }
}
