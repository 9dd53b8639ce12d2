/*
 * Captures one search result, its navigation callback and two display flags, and renders them
 * through SearchResultItem whenever the object is invoked as composable content.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.discover.model.SearchResult

class MediaListLambda5(
    private val result: SearchResult,
    private val onNavigate: (SearchResult) -> Unit,
    private val showResolution: Boolean,
    private val showCodec: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SearchResultItem(
            result = this.result,
            onNavigate = this.onNavigate,
            showResolution = this.showResolution,
            showCodec = this.showCodec
        )
    }
}
