/*
 * Follows the selected Bazarr instance and loads the subtitles of one movie or episode into
 * uiState, splitting the listed subtitles into present and embedded ones and keeping the missing
 * languages apart. The init collector loads again whenever the selection changes, and refresh
 * reads the current selection once and loads again. Both go through load, which sets Loading first
 * and then one final state. A movie is looked up in the repository's movie list after a library
 * refresh, an episode in its series' episode list.
 */
package com.ixdavo.arrmatey.bazarr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.bazarr.api.model.BazarrSubtitle
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Episode`
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Movie`
import com.ixdavo.arrmatey.bazarr.state.BazarrSubtitlesUiState
import com.ixdavo.arrmatey.bazarr.usecase.DownloadBazarrSubtitleToDeviceUseCase
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.networking.NetworkResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** The subtitles of one movie or episode in the selected Bazarr: present, embedded and missing. */
class BazarrMediaSubtitlesViewModel(
    val target: BazarrMediaTarget,
    private val getBazarrInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase,
    private val downloadBazarrSubtitleToDeviceUseCase: DownloadBazarrSubtitleToDeviceUseCase,
) : ViewModel() {

    /**
     * Starts as Loading so the screen shows progress before the first selection arrives.
     */
    private val _uiState = MutableStateFlow<BazarrSubtitlesUiState>(BazarrSubtitlesUiState.Loading)
    val uiState: StateFlow<BazarrSubtitlesUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels a load still running when another selection arrives, so an
            // older instance's result cannot overwrite the newer one's state.
            getBazarrInstanceRepositoryUseCase.observeSelected().collectLatest { repository ->
                if (repository == null) {
                    _uiState.value = BazarrSubtitlesUiState.NoInstance
                } else {
                    load(repository)
                }
            }
        }
    }

    /** Loads the subtitles again from the selected instance, e.g. after one was downloaded. */
    fun refresh() {
        viewModelScope.launch {
            // first() takes only the current selection, and no collector stays behind after it.
            val repository = getBazarrInstanceRepositoryUseCase.observeSelected().first()
            if (repository == null) {
                _uiState.value = BazarrSubtitlesUiState.NoInstance
            } else {
                load(repository)
            }
        }
    }

    /**
     * Every call resets to Loading, so a refresh shows progress again even over a loaded list.
     */
    private suspend fun load(repository: BazarrInstanceRepository) {
        _uiState.value = BazarrSubtitlesUiState.Loading
        // The item's subtitles and the languages it misses; null when Bazarr doesn't list it.
        val result: NetworkResult<Pair<List<BazarrSubtitle>, List<BazarrSubtitle>>?> =
            if (target is `BazarrMediaTarget$Movie`) {
                // refreshLibrary fills repository.movies, and the movie is then looked up there by
                // its serviceId, which is its radarrId.
                repository.refreshLibrary().map {
                    repository.movies.value.find { it.serviceId == target.radarrId }
                        ?.let { movie -> movie.subtitles to movie.missingSubtitles }
                }
            } else {
                // Any target that is not a Movie is cast to an Episode; the cast holds only while
                // those are the two kinds of target.
                val episode = target as `BazarrMediaTarget$Episode`
                repository.getEpisodes(episode.seriesId).map { episodes ->
                    episodes.find { it.sonarrEpisodeId == episode.episodeId }
                        ?.let { it.subtitles to it.missingSubtitles }
                }
            }
        // A Success whose data is null means Bazarr does not list the item, which shows as
        // NotTracked rather than as an error.
        _uiState.value = when (result) {
            is NetworkResult.Success -> result.data?.let { (subtitles, missing) ->
                // A subtitle without a file path is one that the video file itself holds.
                val (present, embedded) = subtitles.partition { it.path != null }
                // Example: subtitles with paths a.srt, null and b.srt give present [a.srt, b.srt]
                // and embedded [the null one], with the order kept.
                BazarrSubtitlesUiState.Success(present = present, embedded = embedded, missing = missing)
            } ?: BazarrSubtitlesUiState.NotTracked
            is NetworkResult.Error -> BazarrSubtitlesUiState.Error(result.message ?: "Failed to load subtitles")
            NetworkResult.Loading -> BazarrSubtitlesUiState.Loading
        }
    }
}
