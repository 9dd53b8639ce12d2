/*
 * Decides whether a paged list should load more: true only when some item is visible, the last
 * visible index is within three of the list's end, loading is enabled and no load is already
 * running.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.foundation.lazy.LazyListState

class IssuesListLambda0(private val state: LazyListState, private val list: List<*>, private val loadEnabled: Boolean, private val isLoading: Boolean, private val classId: Byte) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId.toInt()) {
            0 -> {
                val lastVisibleIssueIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                // With 20 items, a last visible index of 17 passes (17 >= 20 - 3); an empty list
                // makes the bound -3, so any visible item passes.
                lastVisibleIssueIndex != null && lastVisibleIssueIndex >= list.size - 3 && loadEnabled && !isLoading
            }
            else -> {
                val lastVisibleIssueIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                lastVisibleIssueIndex != null && lastVisibleIssueIndex >= list.size - 3 && loadEnabled && !isLoading
            }
        }
    }
}
