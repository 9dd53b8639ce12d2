package com.ixdavo.arrmatey.bazarr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.bazarr.state.BazarrDetails
import com.ixdavo.arrmatey.bazarr.usecase.DownloadBazarrSubtitleToDeviceUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrEpisodesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrMediaDetailsUseCase
import com.ixdavo.arrmatey.bazarr.usecase.PerformBazarrAutomaticSearchUseCase
import com.ixdavo.arrmatey.bazarr.usecase.invoke
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.onSuccess

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** One Bazarr movie or series ([id] is its radarrId or sonarrSeriesId), with a series' episodes. */
class BazarrDetailsViewModel(
    val id: Long,
    val mediaType: BazarrMediaType,
    getBazarrMediaDetailsUseCase: GetBazarrMediaDetailsUseCase,
    getBazarrEpisodesUseCase: GetBazarrEpisodesUseCase,
    private val performBazarrAutomaticSearchUseCase: PerformBazarrAutomaticSearchUseCase,
    private val downloadBazarrSubtitleToDeviceUseCase: DownloadBazarrSubtitleToDeviceUseCase,
    private val getBazarrInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase,
) : ViewModel() {

    /** The item as the selected Bazarr lists it; a movie has no episodes. */
    val uiState: StateFlow<BazarrDetails> = when (mediaType) {
        BazarrMediaType.Movie -> getBazarrMediaDetailsUseCase(id, mediaType).map { BazarrDetails(details = it) }
        BazarrMediaType.Series -> combine(
            getBazarrMediaDetailsUseCase(id, mediaType),
            getBazarrEpisodesUseCase(id),
        ) { details, episodes -> BazarrDetails(details, episodes) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), BazarrDetails())

    /**
     * Lets Bazarr search for the item's missing subtitles, then reloads the lists (and a series'
     * episodes) so that what it found shows.
     */
    suspend fun performSearch(): NetworkResult<Unit> {
        val repository = getBazarrInstanceRepositoryUseCase().first()
        return performBazarrAutomaticSearchUseCase(repository, mediaType, id).onSuccess {
            repository.refreshLibrary()
            if (mediaType == BazarrMediaType.Series) {
                repository.getEpisodes(id)
            }
        }
    }
}
