/*
 * Tracks a provider subtitle search as idle, loading, a list of provider results, or an error
 * message.
 */
package com.ixdavo.arrmatey.bazarr.state

import com.ixdavo.arrmatey.bazarr.api.model.ProviderSubtitleResult

sealed interface SubtitleSearchState {
    data object Idle : SubtitleSearchState
    data object Loading : SubtitleSearchState
    data class Success(val results: List<ProviderSubtitleResult>) : SubtitleSearchState
    data class Error(val message: String) : SubtitleSearchState
}
