/*
 * Jumps the history list to its first item without animating the scroll.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollHistoryToTop(
    historyListState: LazyListState,
) {
    historyListState.scrollToItem(0)
}
