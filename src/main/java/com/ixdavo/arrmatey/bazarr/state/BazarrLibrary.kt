/*
 * Models library loading as a closed set of states: Initial, Loading, Success carrying series,
 * movies, wanted episodes, wanted movies and provider statuses together, or Error with an HTTP
 * error type and a message.
 */
package com.ixdavo.arrmatey.bazarr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMedia
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.bazarr.api.model.BazarrWantedEpisode
import com.ixdavo.arrmatey.bazarr.api.model.BazarrWantedMovie
import com.ixdavo.arrmatey.bazarr.api.model.ProviderStatus

sealed interface BazarrLibrary {
    data object Loading : BazarrLibrary
    data class Success(
        val series: List<BazarrSeries>,
        val movies: List<BazarrMedia>,
        val wantedEpisodes: List<BazarrWantedEpisode>,
        val wantedMovies: List<BazarrWantedMovie>,
        val providers: List<ProviderStatus>,
    ) : BazarrLibrary
    data class Error(val type: HttpErrorType, val message: String) : BazarrLibrary {
        // message comes before type in the generated members
        override fun hashCode(): Int = message.hashCode() * 31 + type.hashCode()

        override fun toString(): String = "Error(message=$message, type=$type)"
    }
    data object Initial : BazarrLibrary
}
