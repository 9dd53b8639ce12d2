package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.ProwlarrSearchResult

/** Where a search across the indexers stands: not started, running, failed or done. */
sealed interface ProwlarrSearchState {
    data object Initial : ProwlarrSearchState

    data object Loading : ProwlarrSearchState

    data class Error(val type: HttpErrorType, val message: String) : ProwlarrSearchState

    data class Success(val items: List<ProwlarrSearchResult>) : ProwlarrSearchState
}
