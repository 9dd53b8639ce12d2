/*
 * Runs a manual provider search for one movie or episode and has Bazarr download a chosen result.
 * search moves state from Idle to Loading, then to Success with the providers' results or to
 * Error. downloadSubtitle leaves that state alone and returns its result straight to the caller.
 * Both read the selected instance once, at call time, so a download goes to whichever instance is
 * selected when it is made.
 */
package com.ixdavo.arrmatey.bazarr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.bazarr.api.model.ProviderSubtitleResult
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Episode`
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Movie`
import com.ixdavo.arrmatey.bazarr.state.SubtitleSearchState
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.networking.NetworkResult

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** A manual subtitle search for one movie or episode across Bazarr's providers, and the download of a result. */
class BazarrSubtitleSearchViewModel(
    val target: BazarrMediaTarget,
    private val getBazarrInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase,
) : ViewModel() {

    /**
     * Stays Idle until search is first called, so the screen can tell a search not yet made from
     * one that found nothing.
     */
    private val _state = MutableStateFlow<SubtitleSearchState>(SubtitleSearchState.Idle)
    val state: StateFlow<SubtitleSearchState> = _state.asStateFlow()

    /** Asks every provider of the selected Bazarr for the target's subtitles. */
    fun search() {
        viewModelScope.launch {
            _state.value = SubtitleSearchState.Loading
            // first() takes the repository selected at this moment; a later change of instance
            // does not affect this search.
            val client = getBazarrInstanceRepositoryUseCase().first().client
            val result = if (target is `BazarrMediaTarget$Movie`) {
                client.searchMovieSubtitles(target.radarrId)
            } else {
                // An episode search needs only the episode id, while the download below also needs
                // the series id.
                client.searchEpisodeSubtitles((target as `BazarrMediaTarget$Episode`).episodeId)
            }
            // result.data is the response wrapper, and its data is the list of offered subtitles.
            _state.value = when (result) {
                is NetworkResult.Success -> SubtitleSearchState.Success(result.data.data)
                is NetworkResult.Error -> SubtitleSearchState.Error(result.message ?: "Subtitle search failed")
                NetworkResult.Loading -> SubtitleSearchState.Loading
            }
        }
    }

    /** Has Bazarr download [subtitle], which one of its providers offered for the target. */
    suspend fun downloadSubtitle(subtitle: ProviderSubtitleResult): NetworkResult<Unit> {
        val client = getBazarrInstanceRepositoryUseCase().first().client
        return if (target is `BazarrMediaTarget$Movie`) {
            // The provider and subtitle strings go back as the search returned them, with that
            // result's hearing-impaired and forced flags, so that Bazarr fetches that exact offer.
            client.downloadMovieSubtitle(target.radarrId, subtitle.provider, subtitle.subtitle, subtitle.hearingImpaired, subtitle.forced)
        } else {
            val episode = target as `BazarrMediaTarget$Episode`
            client.downloadEpisodeSubtitle(
                episode.seriesId, episode.episodeId, subtitle.provider, subtitle.subtitle, subtitle.hearingImpaired, subtitle.forced,
            )
        }
    }
}
