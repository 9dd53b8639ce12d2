package com.ixdavo.arrmatey.bazarr.state

import com.ixdavo.arrmatey.bazarr.api.model.EmbeddedSubtitle
import com.ixdavo.arrmatey.bazarr.api.model.MissingSubtitle
import com.ixdavo.arrmatey.bazarr.api.model.PresentSubtitle

/**
 * NotTracked and NoInstance are separate objects from Error and carry no message.
 */
sealed interface BazarrSubtitlesUiState {
    data object Loading : BazarrSubtitlesUiState
    data object NotTracked : BazarrSubtitlesUiState
    data object NoInstance : BazarrSubtitlesUiState
    data class Success(
        val present: List<PresentSubtitle>,
        val embedded: List<EmbeddedSubtitle>,
        val missing: List<MissingSubtitle>,
    ) : BazarrSubtitlesUiState
    /**
     * Holds only a message, unlike BazarrLibrary.Error, which also carries an HttpErrorType.
     */
    data class Error(val message: String) : BazarrSubtitlesUiState
}
