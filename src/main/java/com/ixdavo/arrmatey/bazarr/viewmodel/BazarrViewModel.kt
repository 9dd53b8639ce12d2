/*
 * Drives the Bazarr screen from the selected instance: each time the selection changes, the
 * library and the badge counters load again, and with no selection both are cleared. refresh and
 * resetProviders act on the repository selected at the time of the call and reload without passing
 * through Loading, so the lists on screen stay up while refresh raises isRefreshing.
 * selectedSection only holds which tab is shown; nothing in this class changes it.
 */
package com.ixdavo.arrmatey.bazarr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.bazarr.api.model.BazarrBadges
import com.ixdavo.arrmatey.bazarr.state.BazarrLibrary
import com.ixdavo.arrmatey.bazarr.state.BazarrSection
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrLibraryUseCase
import com.ixdavo.arrmatey.bazarr.usecase.RefreshBazarrBadgesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.ResetBazarrProvidersUseCase
import com.ixdavo.arrmatey.bazarr.usecase.invoke
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.networking.onSuccess

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The Bazarr screen: the selected instance's library (wanted lists, series, movies, providers) by section. */
class BazarrViewModel(
    private val getBazarrLibraryUseCase: GetBazarrLibraryUseCase,
    getBazarrInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase,
    private val refreshBazarrBadgesUseCase: RefreshBazarrBadgesUseCase,
    private val resetBazarrProvidersUseCase: ResetBazarrProvidersUseCase,
) : ViewModel() {

    /** The selected Bazarr instance's repository; null while none is selected. */
    val currentRepository: StateFlow<BazarrInstanceRepository?> =
        getBazarrInstanceRepositoryUseCase.observeSelected()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts on the wanted episodes, the first entry of BazarrSection.
     */
    val _selectedSection = MutableStateFlow(BazarrSection.WantedEpisodes)
    val selectedSection: StateFlow<BazarrSection> = _selectedSection.asStateFlow()

    /**
     * Initial until an instance is selected; load sets Loading only when the selection changes.
     */
    private val _library = MutableStateFlow<BazarrLibrary>(BazarrLibrary.Initial)
    val library: StateFlow<BazarrLibrary> = _library.asStateFlow()

    /**
     * Null until the first badge call succeeds, and again when no instance is selected; a failed
     * call keeps the previous counters.
     */
    private val _badges = MutableStateFlow<BazarrBadges?>(null)
    val badges: StateFlow<BazarrBadges?> = _badges.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    init {
        // Each selected instance is loaded as it comes; with none selected the library is Initial.
        viewModelScope.launch {
            // collect, unlike collectLatest, lets a load finish before the next selection is
            // handled.
            currentRepository.collect { repository ->
                if (repository != null) {
                    load(repository, showLoading = true)
                } else {
                    _library.value = BazarrLibrary.Initial
                    _badges.value = null
                }
            }
        }
    }

    /** Reloads the library without going back to Loading. */
    fun refresh() {
        // With no instance selected, refresh does nothing and isRefreshing stays false.
        val repository = currentRepository.value ?: return
        viewModelScope.launch {
            _isRefreshing.value = true
            load(repository, showLoading = false)
            _isRefreshing.value = false
        }
    }

    /** Clears the providers' throttling, then reloads the library to show their new status. */
    fun resetProviders() {
        val repository = currentRepository.value ?: return
        viewModelScope.launch {
            // A failed reset leaves the library as it is; only a success reloads it.
            resetBazarrProvidersUseCase(repository).onSuccess { load(repository, showLoading = false) }
        }
    }

    private suspend fun load(repository: BazarrInstanceRepository, showLoading: Boolean) {
        if (showLoading) {
            _library.value = BazarrLibrary.Loading
        }
        // The library state is replaced whether the use case returns Success or Error; the badge
        // call follows and updates the counters only when it succeeds.
        _library.value = getBazarrLibraryUseCase(repository)
        refreshBazarrBadgesUseCase(repository).onSuccess { _badges.value = it }
    }
}
