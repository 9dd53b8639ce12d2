/*
 * Describes subtitle status as loading, not tracked, no instance, an error message, or success,
 * which splits subtitles into present, embedded and missing lists.
 */
package com.ixdavo.arrmatey.bazarr.state

import com.ixdavo.arrmatey.bazarr.api.model.BazarrSubtitle

sealed interface BazarrSubtitlesUiState {
    data object Loading : BazarrSubtitlesUiState
    data object NotTracked : BazarrSubtitlesUiState
    data object NoInstance : BazarrSubtitlesUiState
    data class Success(
        val present: List<BazarrSubtitle>,
        val embedded: List<BazarrSubtitle>,
        val missing: List<BazarrSubtitle>,
    ) : BazarrSubtitlesUiState
    data class Error(val message: String) : BazarrSubtitlesUiState
}
