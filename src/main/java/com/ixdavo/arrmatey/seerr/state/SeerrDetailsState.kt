package com.ixdavo.arrmatey.seerr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.seerr.api.model.CombinedRatings
import com.ixdavo.arrmatey.seerr.api.model.RottenTomatoesRating

/**
 * The details of one Seerr movie, series or person as a screen shows them: nothing asked yet,
 * loading, failed, or the item (MovieDetails, TvDetails or PersonDetails) with its ratings when
 * they are known.
 */
sealed interface SeerrDetailsState {
    data object Initial : SeerrDetailsState

    data object Loading : SeerrDetailsState

    data class Error(val errorType: HttpErrorType, val message: String?) : SeerrDetailsState

    data class Success(
        val item: Any,
        val movieRatings: CombinedRatings?,
        val tvRatings: RottenTomatoesRating?,
    ) : SeerrDetailsState
}
